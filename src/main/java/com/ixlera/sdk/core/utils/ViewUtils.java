/*
 * Static view helpers. They build an ARGB colour string, convert dp to pixels with the device's
 * display metrics, and load a remote image into an ImageView through Picasso.
 */
package com.ixlera.sdk.core.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.Locale;

public class ViewUtils {

    /**
     * Puts an alpha of 0..1 in front of a "#RRGGBB" colour: "#AARRGGBB".
     */
    public static String addAlpha(String color, float alpha) {
        // Alpha is clamped to 0..1 and then scaled to 0..255. For example, 0.5 gives round(127.5)
        // = 128 (hex 80), and 1.5 gives 255 (FF).
        int value = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        // Only the last six characters of the colour are kept. For example, "#FF0000" with 0.5
        // becomes "#80FF0000".
        return String.format(Locale.US, "#%02X%s", value, color.substring(color.length() - 6));
    }

    public static float dp2px(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void loadImage(ImageView imageView, String url) {
        Picasso.with(imageView.getContext()).load(url).into(imageView);
    }
}
