// Stand-in for the Mapbox Maps SDK for Android: com.mapbox.mapboxsdk.style.layers.LineLayer.
package com.mapbox.mapboxsdk.style.layers;

public class LineLayer extends Layer {

    public LineLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public LineLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }

    @SuppressWarnings("unchecked")
    public PropertyValue<String> getLineColor() {
        return (PropertyValue<String>) properties.get("line-color");
    }

    @SuppressWarnings("unchecked")
    public PropertyValue<Float> getLineWidth() {
        return (PropertyValue<Float>) properties.get("line-width");
    }
}
