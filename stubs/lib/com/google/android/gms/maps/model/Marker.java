// Stand-in for Google Maps (play-services-maps): com.google.android.gms.maps.model.Marker. Keeps what its
// MarkerOptions gave it; showInfoWindow asks the map's info-window adapter for the window, as the SDK does.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.function.Function;

public final class Marker {

    private final LatLng position;
    private final String title;
    private final String snippet;
    private final Function<Marker, View> infoWindowRenderer;
    private BitmapDescriptor icon;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Function<Marker, View> infoWindowRenderer) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.infoWindowRenderer = infoWindowRenderer;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        // The returned view is dropped, so the adapter is called but nothing appears on screen.
        infoWindowRenderer.apply(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }
}
