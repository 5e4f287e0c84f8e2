/* Stand-in for MapLibre's annotation plugin: a tap on a symbol. */
package org.maplibre.android.plugins.annotation;

public interface OnSymbolClickListener {
    boolean onAnnotationClick(Symbol symbol);
}
