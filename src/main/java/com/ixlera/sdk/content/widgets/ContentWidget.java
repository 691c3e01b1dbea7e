package com.ixlera.sdk.content.widgets;

/**
 * A content widget, as the binding's OnContentWidgetListener names it; this SDK version has no
 * content module that makes one.
 */
public class ContentWidget {
}
