// Stand-in for the Mapbox Maps SDK for Android: com.mapbox.mapboxsdk.utils.ColorUtils.
package com.mapbox.mapboxsdk.utils;

import android.graphics.Color;

import java.util.Locale;

public class ColorUtils {

    /** An ARGB color int as the style spec's "rgba(r, g, b, a)" string, alpha from 0 to 1. */
    public static String colorToRgbaString(int color) {
        return String.format(Locale.US, "rgba(%d, %d, %d, %s)", Color.red(color), Color.green(color), Color.blue(color),
                Color.alpha(color) / 255f);
    }
}
