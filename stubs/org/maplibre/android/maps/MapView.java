/*
 * Stand-in for MapLibre's MapView, whose native renderer cannot load on the JVM. It is a plain
 * view: no tiles are drawn. The map's symbols are its child views, each showing its style image,
 * placed by a plain projection around the camera (degrees scaled by the zoom), so that a tap on a
 * symbol reaches the SymbolManager's listeners.
 */
package org.maplibre.android.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public class MapView extends FrameLayout {
    private final MapLibreMap map = new MapLibreMap(this);
    private final List<SymbolLayer> layers = new ArrayList<>();

    /** Implemented by what puts its own views on the map (the annotation plugin). */
    public interface SymbolLayer {
        void place(MapView mapView);
    }

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void addSymbolLayer(SymbolLayer layer) {
        layers.add(layer);
    }

    void placeSymbols() {
        for (SymbolLayer layer : layers) {
            layer.place(this);
        }
    }

    /** Places a child view so that its bottom centre stands on the given point. */
    public void placeAt(View view, LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        if (camera == null || camera.target == null) {
            return;
        }
        // Linear in latitude, unlike MapLibre's Mercator; zoom 1 gives 512/360, about 1.42 px per
        // degree.
        double pixelsPerDegree = 256 * Math.pow(2, camera.zoom) / 360;
        double x = getWidth() / 2.0 + (point.getLongitude() - camera.target.getLongitude()) * pixelsPerDegree;
        double y = getHeight() / 2.0 - (point.getLatitude() - camera.target.getLatitude()) * pixelsPerDegree;
        view.setTranslationX((float) (x - view.getMeasuredWidth() / 2.0));
        view.setTranslationY((float) (y - view.getMeasuredHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeSymbols();
    }

    /**
     * Empty here; MapLibre's MapView needs these to run its renderer.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
