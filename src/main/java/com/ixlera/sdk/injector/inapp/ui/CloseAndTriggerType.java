/*
 * Captures HashMap<String,Object> as a generic type so Gson can parse closeAndTrigger parameters.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class CloseAndTriggerType extends TypeToken<HashMap<String,Object>> {

    CloseAndTriggerType(JavascriptBridge javascriptBridge) {
    }
}
