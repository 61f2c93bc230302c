// Stand-in for the Mapbox annotation plugin: com.mapbox.mapboxsdk.plugins.annotation.Circle (a circle annotation).
package com.mapbox.mapboxsdk.plugins.annotation;

public class Circle {

    private final long id;
    private final CircleOptions options;

    Circle(long id, CircleOptions options) {
        this.id = id;
        this.options = options;
    }
}
