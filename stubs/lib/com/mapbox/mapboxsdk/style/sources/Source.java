// Stand-in for the Mapbox Maps SDK for Android: com.mapbox.mapboxsdk.style.sources.Source (a style source, by id).
package com.mapbox.mapboxsdk.style.sources;

public abstract class Source {

    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
