/*
 * Static reads of device facts: the ANDROID_ID setting used as the device id, the display's pixel
 * size, and the build's manufacturer and model.
 */
package com.ixlera.sdk.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

public class DeviceInfoUtils {

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // widthPixels and heightPixels come from the resources' current display metrics, so they
        // follow the current orientation.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static class DeviceInfo {
        /**
         * Both constants are copied from Build once, when the class loads.
         */
        public static final String MANUFACTURER = Build.MANUFACTURER;
        public static final String MODEL = Build.MODEL;
    }
}
