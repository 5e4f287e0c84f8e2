/*
 * Stand-in for MapLibre's entry point (the native map renderer cannot load on the JVM): the one
 * member the app calls. It keeps the application context.
 */
package org.maplibre.android;

import android.content.Context;

public final class MapLibre {
    private static MapLibre instance;
    private final Context context;

    private MapLibre(Context context) {
        this.context = context;
    }

    public static synchronized MapLibre getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MapLibre(context.getApplicationContext());
        }
        return instance;
    }
}
