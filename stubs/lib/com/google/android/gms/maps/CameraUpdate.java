// Stand-in for Google Maps (play-services-maps): com.google.android.gms.maps.CameraUpdate. target null or zoom
// below 0 keeps the camera's current value.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
