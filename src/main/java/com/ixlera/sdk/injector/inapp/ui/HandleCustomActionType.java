/*
 * Captures HashMap<String,Object> as a generic type so Gson can parse handleCustomAction
 * parameters.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HandleCustomActionType extends TypeToken<HashMap<String,Object>> {

    HandleCustomActionType(JavascriptBridge javascriptBridge) {
    }
}
