package com.ixlera.sdk.core.utils;

import android.util.Log;

public class IxleraLh extends Lh {

    private static boolean isUserDebugModeEnabled = false;

    /**
     * Logs a message visible when user debug mode is enabled
     * @param msg Text of message
     */
    public static void logUserDebug(String msg) {
        if (isUserDebugModeEnabled) {
            Log.d("Ixlera SDK", formatContent(msg));
        }
    }

    /**
     * Logs a warning message visible when user debug mode is enabled
     * @param msg Text of message
     */
    public static void logUserWarning(String msg) {
        if (isUserDebugModeEnabled) {
            Log.w("Ixlera SDK", formatContent(msg));
        }
    }

    /**
     * Logs an error message visible when user debug mode is enabled
     * @param msg Text of message
     */
    public static void logUserError(String msg) {
        if (isUserDebugModeEnabled) {
            Log.e("Ixlera SDK", formatContent(msg));
        }
    }

    /**
     * Enables user debug mode
     * @param enable If set to true logs will be visible in logcat
     */
    public static void setUserDebugMode(boolean enable) {
        isUserDebugModeEnabled = enable;
    }
}
