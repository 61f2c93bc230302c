// Stand-in for the Mapbox Maps SDK for Android: com.mapbox.mapboxsdk.style.expressions.Expression. The app builds
// no expressions; the type exists for GeoJsonSource.querySourceFeatures(null).
package com.mapbox.mapboxsdk.style.expressions;

public class Expression {

    private Expression() {
    }
}
