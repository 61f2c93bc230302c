// Stand-in for the Mapbox Maps SDK for Android: com.mapbox.mapboxsdk.annotations.Marker. Keeps what its
// MarkerOptions gave it; remove() takes it off the map it was added to.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class Marker {

    private final LatLng position;
    private final Icon icon;
    private final String title;
    private final String snippet;
    private MapboxMap mapboxMap;

    Marker(LatLng position, Icon icon, String title, String snippet) {
        this.position = position;
        this.icon = icon;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public Icon getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setMapboxMap(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public void remove() {
        if (mapboxMap != null) {
            mapboxMap.removeMarker(this);
        }
    }
}
