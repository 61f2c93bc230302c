// Stand-in for the Mapbox Maps SDK for Android: com.mapbox.mapboxsdk.maps.Style. Keeps its URI and the
// sources and layers added to it; nothing is fetched or drawn.
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {

    private final String uri;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Layer> layers = new LinkedHashMap<>();
    boolean fullyLoaded;

    private Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    /**
     * A second source with the same id replaces the first in this stub; the Mapbox SDK throws
     * CannotAddSourceException instead.
     */
    public void addSource(Source source) {
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    /**
     * Likewise a layer with an id already added overwrites the old one here, where the SDK throws
     * CannotAddLayerException.
     */
    public void addLayer(Layer layer) {
        layers.put(layer.getId(), layer);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public static class Builder {

        private String uri;
        private final List<Source> sources = new ArrayList<>();
        private final List<Layer> layers = new ArrayList<>();

        public Builder fromUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder withSource(Source source) {
            sources.add(source);
            return this;
        }

        public Builder withLayer(Layer layer) {
            layers.add(layer);
            return this;
        }

        Style build() {
            Style style = new Style(uri);
            for (Source source : sources) {
                style.addSource(source);
            }
            for (Layer layer : layers) {
                style.addLayer(layer);
            }
            return style;
        }
    }
}
