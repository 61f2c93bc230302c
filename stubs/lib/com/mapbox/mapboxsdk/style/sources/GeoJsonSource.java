// Stand-in for the Mapbox Maps SDK for Android: com.mapbox.mapboxsdk.style.sources.GeoJsonSource. Keeps the
// GeoJSON (com.mapbox.geojson) it is given; nothing is drawn from it.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.GeoJson;
import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {

    private GeoJson geoJson;

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        this.geoJson = features;
    }

    public void setGeoJson(Geometry geometry) {
        this.geoJson = geometry;
    }

    /** The features this source holds (no expression filters exist in the stand-in, so filter is null). */
    public List<Feature> querySourceFeatures(Expression filter) {
        if (geoJson instanceof FeatureCollection) {
            return new ArrayList<>(((FeatureCollection) geoJson).features());
        }
        if (geoJson instanceof Geometry) {
            return Collections.singletonList(Feature.fromGeometry((Geometry) geoJson));
        }
        return new ArrayList<>();
    }
}
