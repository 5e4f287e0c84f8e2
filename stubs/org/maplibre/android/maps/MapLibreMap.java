/*
 * Stand-in for MapLibre's MapLibreMap: the camera, the style and the UI settings. No tiles are
 * drawn. Moving the camera places the map's symbols again (see MapView).
 */
package org.maplibre.android.maps;

import android.os.Handler;
import android.os.Looper;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;

public final class MapLibreMap {
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition;
    private Style style;

    MapLibreMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Null here until the camera first moves; MapLibre always has a position.
     */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
        mapView.placeSymbols();
    }

    public void moveCamera(CameraUpdate update) {
        setCameraPosition(update.getCameraPosition());
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style.Builder builder) {
        setStyle(builder, null);
    }

    /** The style is ready on the main looper's next turn, as once the real one has loaded. */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        final Style loaded = new Style(builder.getUri());
        style = loaded;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null && style == loaded) {
                callback.onStyleLoaded(loaded);
            }
        });
    }
}
