/* Stand-in for MapLibre's layer property values: the one the app uses. */
package org.maplibre.android.style.layers;

public final class Property {
    public static final String ICON_ROTATION_ALIGNMENT_VIEWPORT = "viewport";

    private Property() {
    }
}
