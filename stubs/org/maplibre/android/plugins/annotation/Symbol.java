/* Stand-in for MapLibre's Symbol: one marker of a SymbolManager. */
package org.maplibre.android.plugins.annotation;

import org.maplibre.android.geometry.LatLng;

/**
 * Immutable here; MapLibre's Symbol has setters, applied through SymbolManager.update.
 */
public class Symbol {
    private final long id;
    private final LatLng latLng;
    private final String iconImage;
    private final float iconSize;

    Symbol(long id, LatLng latLng, String iconImage, float iconSize) {
        this.id = id;
        this.latLng = latLng;
        this.iconImage = iconImage;
        this.iconSize = iconSize;
    }

    public long getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getIconImage() {
        return iconImage;
    }

    public float getIconSize() {
        return iconSize;
    }
}
