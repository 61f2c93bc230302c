// Stand-in for the Mapbox Maps SDK for Android: com.mapbox.mapboxsdk.camera.CameraUpdateFactory. A bounds update
// centres the camera on the bounds (the stand-in has no viewport to fit them to).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return mapboxMap -> {
            CameraPosition current = mapboxMap.getCameraPosition();
            return new CameraPosition(
                    cameraPosition.target != null ? cameraPosition.target : current.target,
                    cameraPosition.zoom >= 0 ? cameraPosition.zoom : current.zoom,
                    cameraPosition.tilt >= 0 ? cameraPosition.tilt : current.tilt,
                    cameraPosition.bearing >= 0 ? cameraPosition.bearing : current.bearing);
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, int padding) {
        return mapboxMap -> {
            CameraPosition current = mapboxMap.getCameraPosition();
            return new CameraPosition(bounds.getCenter(), current.zoom, current.tilt, current.bearing);
        };
    }
}
