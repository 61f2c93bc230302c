// Stand-in for the Mapbox Maps SDK for Android: com.mapbox.mapboxsdk.maps.UiSettings (keeps the ornament flags).
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {

    private boolean attributionEnabled = true;
    private boolean logoEnabled = true;

    UiSettings() {
    }

    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
    }

    public boolean isAttributionEnabled() {
        return attributionEnabled;
    }

    public void setLogoEnabled(boolean enabled) {
        logoEnabled = enabled;
    }

    public boolean isLogoEnabled() {
        return logoEnabled;
    }
}
