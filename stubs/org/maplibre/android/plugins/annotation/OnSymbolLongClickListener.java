/* Stand-in for MapLibre's annotation plugin: a long press on a symbol. */
package org.maplibre.android.plugins.annotation;

public interface OnSymbolLongClickListener {
    boolean onAnnotationLongClick(Symbol symbol);
}
