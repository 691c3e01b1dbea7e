/*
 * Debug-only logging. The debug flag is read from Ixlera on every call, long messages are cut
 * short, and each line is tagged.
 */
package com.ixlera.sdk.core.utils;

import android.util.Log;

import com.ixlera.sdk.core.Ixlera;

/**
 * The SDK's internal log, shown in debug mode only; the tag is the caller's class name.
 */
public class Lh {

    private static final int MAX_LENGTH = 4000;

    protected static String formatContent(String msg) {
        if (msg == null) {
            return "null";
        }
        // Text over 4000 characters keeps its first 4000 plus an ellipsis, so a 4500-character
        // message logs as 4001 characters.
        return msg.length() > MAX_LENGTH ? msg.substring(0, MAX_LENGTH) + "…" : msg;
    }

    public static void d(Object tag, String msg) {
        if (Ixlera.getIxleraDebugMode()) {
            Log.d(getTag(tag), formatContent(msg));
        }
    }

    public static void e(Object tag, String msg) {
        if (Ixlera.getIxleraDebugMode()) {
            Log.e(getTag(tag), formatContent(msg));
        }
    }

    private static String getTag(Object tag) {
        // The tag is the object's class, not its value: a String passed as tag logs as "String",
        // and null logs as "Ixlera".
        return tag == null ? "Ixlera" : tag.getClass().getSimpleName();
    }
}
