// Stand-in for the Mapbox Maps SDK for Android: com.mapbox.mapboxsdk.annotations.IconFactory.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;

public final class IconFactory {

    private static IconFactory instance;
    private int nextId;

    private IconFactory() {
    }

    /**
     * This stub ignores the context, which Mapbox's factory keeps and uses.
     */
    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory();
        }
        return instance;
    }

    public Icon fromBitmap(Bitmap bitmap) {
        return new Icon("com.mapbox.icons.icon_" + (++nextId), bitmap);
    }
}
