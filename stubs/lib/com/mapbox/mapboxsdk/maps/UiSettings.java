// Stand-in for the Mapbox Maps SDK for Android: com.mapbox.mapboxsdk.maps.UiSettings. No ornaments are drawn,
// so the settings have nothing to change.
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setAttributionEnabled(boolean enabled) {
    }

    public void setLogoEnabled(boolean enabled) {
    }
}
