/*
 * Captures HashMap<String,Object> as a generic type so Gson can parse trackCustomEvent parameters.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class TrackCustomEventType extends TypeToken<HashMap<String,Object>> {

    TrackCustomEventType(JavascriptBridge javascriptBridge) {
    }
}
