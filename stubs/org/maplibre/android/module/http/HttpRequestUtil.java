/*
 * Stand-in for MapLibre's HttpRequestUtil: keeps the OkHttp client the map would make its requests
 * with. No tiles are drawn here, so nothing is fetched through it.
 */
package org.maplibre.android.module.http;

import okhttp3.OkHttpClient;

public final class HttpRequestUtil {
    private static OkHttpClient client;

    private HttpRequestUtil() {
    }

    public static void setOkHttpClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }
}
