// Stand-in for the Mapbox annotation plugin: com.mapbox.mapboxsdk.plugins.annotation.CircleManager. Keeps the
// circles it creates; nothing is drawn.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.List;

public class CircleManager {

    private final List<Circle> circles = new ArrayList<>();

    public CircleManager(MapView mapView, MapboxMap mapboxMap, Style style) {
    }

    public Circle create(CircleOptions options) {
        Circle circle = new Circle(circles.size(), options);
        circles.add(circle);
        return circle;
    }
}
