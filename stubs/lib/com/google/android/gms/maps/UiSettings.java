// Stand-in for Google Maps (play-services-maps): com.google.android.gms.maps.UiSettings. No map controls are
// drawn, so the settings have nothing to change.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
