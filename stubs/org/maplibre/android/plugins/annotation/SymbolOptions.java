/* Stand-in for MapLibre's SymbolOptions: where a symbol stands and which style image it shows. */
package org.maplibre.android.plugins.annotation;

import org.maplibre.android.geometry.LatLng;

public class SymbolOptions {
    private LatLng latLng;
    private String iconImage;
    private Float iconSize;

    public SymbolOptions withLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public SymbolOptions withIconImage(String iconImage) {
        this.iconImage = iconImage;
        return this;
    }

    public SymbolOptions withIconSize(Float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    Symbol build(long id) {
        return new Symbol(id, latLng, iconImage, iconSize == null ? 1f : iconSize);
    }
}
