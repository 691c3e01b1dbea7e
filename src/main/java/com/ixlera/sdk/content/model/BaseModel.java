package com.ixlera.sdk.content.model;

/**
 * An item of a content widget, as the binding's listeners name it.
 */
public class BaseModel {
}
