// Stand-in for the Mapbox Maps SDK for Android: com.mapbox.mapboxsdk.camera.CameraUpdate.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {

    /** The camera position this update leads to from the map's current one. */
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
