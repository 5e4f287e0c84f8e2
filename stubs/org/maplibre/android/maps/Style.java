/*
 * Stand-in for MapLibre's Style: the style URI is only recorded, never fetched; the images added
 * to it are what the map's symbols show.
 */
package org.maplibre.android.maps;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class Style {
    private final String uri;
    private final Map<String, Drawable> images = new HashMap<>();

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void addImage(String name, Drawable image) {
        images.put(name, image);
    }

    public Drawable getImage(String name) {
        return images.get(name);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public static class Builder {
        private String uri;

        public Builder fromUri(String uri) {
            this.uri = uri;
            return this;
        }

        String getUri() {
            return uri;
        }
    }
}
