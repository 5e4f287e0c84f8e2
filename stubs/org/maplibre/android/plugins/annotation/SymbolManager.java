/*
 * Stand-in for MapLibre's SymbolManager. Its symbols are real state (create, getAnnotations,
 * delete), each shown as an ImageView child of the MapView with its style image, described by the
 * image's name. A click or long click on that view reaches this manager's listeners.
 */
package org.maplibre.android.plugins.annotation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;

public class SymbolManager implements MapView.SymbolLayer {
    private static long nextId;

    private final MapView mapView;
    private final Style style;
    private final LongSparseArray<Symbol> annotations = new LongSparseArray<>();
    private final Map<Long, ImageView> views = new HashMap<>();
    private final List<OnSymbolClickListener> clickListeners = new ArrayList<>();
    private final List<OnSymbolLongClickListener> longClickListeners = new ArrayList<>();
    private Boolean iconAllowOverlap = false;
    private Boolean textAllowOverlap = false;
    private String iconRotationAlignment;

    public SymbolManager(MapView mapView, MapLibreMap map, Style style) {
        this.mapView = mapView;
        this.style = style;
        mapView.addSymbolLayer(this);
    }

    public Symbol create(SymbolOptions options) {
        Symbol symbol = options.build(nextId++);
        annotations.put(symbol.getId(), symbol);
        ImageView view = new ImageView(mapView.getContext());
        view.setImageDrawable(style.getImage(symbol.getIconImage()));
        view.setContentDescription(symbol.getIconImage());
        view.setOnClickListener(v -> {
            for (OnSymbolClickListener listener : new ArrayList<>(clickListeners)) {
                if (listener.onAnnotationClick(symbol)) {
                    break;
                }
            }
        });
        view.setOnLongClickListener(v -> {
            for (OnSymbolLongClickListener listener : new ArrayList<>(longClickListeners)) {
                if (listener.onAnnotationLongClick(symbol)) {
                    return true;
                }
            }
            return false;
        });
        // The view is a square of 48 times iconSize pixels (iconSize 1.5 gives 72), whatever the
        // image's own size; in MapLibre, icon-size scales the image's own size.
        int size = Math.round(48 * symbol.getIconSize());
        mapView.addView(view, new FrameLayout.LayoutParams(size, size));
        views.put(symbol.getId(), view);
        view.post(() -> mapView.placeAt(view, symbol.getLatLng()));
        return symbol;
    }

    public LongSparseArray<Symbol> getAnnotations() {
        return annotations;
    }

    public void delete(List<Symbol> symbols) {
        for (Symbol symbol : symbols) {
            annotations.remove(symbol.getId());
            View view = views.remove(symbol.getId());
            if (view != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    public void addClickListener(OnSymbolClickListener listener) {
        clickListeners.add(listener);
    }

    public void addLongClickListener(OnSymbolLongClickListener listener) {
        longClickListeners.add(listener);
    }

    @Override
    public void place(MapView mapView) {
        for (int i = 0; i < annotations.size(); i++) {
            Symbol symbol = annotations.valueAt(i);
            mapView.placeAt(views.get(symbol.getId()), symbol.getLatLng());
        }
    }

    public Boolean getIconAllowOverlap() {
        return iconAllowOverlap;
    }

    /**
     * This setter and the two below only store the value; MapLibre's SymbolManager also sets each
     * one as a layout property on its symbol layer.
     */
    public void setIconAllowOverlap(Boolean iconAllowOverlap) {
        this.iconAllowOverlap = iconAllowOverlap;
    }

    public Boolean getTextAllowOverlap() {
        return textAllowOverlap;
    }

    public void setTextAllowOverlap(Boolean textAllowOverlap) {
        this.textAllowOverlap = textAllowOverlap;
    }

    public String getIconRotationAlignment() {
        return iconRotationAlignment;
    }

    public void setIconRotationAlignment(String iconRotationAlignment) {
        this.iconRotationAlignment = iconRotationAlignment;
    }
}
