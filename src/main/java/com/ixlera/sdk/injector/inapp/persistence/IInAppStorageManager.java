/*
 * Declares how the code of a displayed in-app message is recorded.
 */
package com.ixlera.sdk.injector.inapp.persistence;

public interface IInAppStorageManager {

    void saveInAppDisplayed(String inAppCode);
}
