/* Stand-in for MapLibre's UiSettings: the logo and attribution margins, kept as given. */
package org.maplibre.android.maps;

public final class UiSettings {
    /**
     * Only stored: no logo or attribution is drawn here, unlike MapLibre.
     */
    private final int[] logoMargins = new int[4];
    private final int[] attributionMargins = new int[4];

    public void setLogoMargins(int left, int top, int right, int bottom) {
        set(logoMargins, left, top, right, bottom);
    }

    public void setAttributionMargins(int left, int top, int right, int bottom) {
        set(attributionMargins, left, top, right, bottom);
    }

    private static void set(int[] margins, int left, int top, int right, int bottom) {
        margins[0] = left;
        margins[1] = top;
        margins[2] = right;
        margins[3] = bottom;
    }
}
