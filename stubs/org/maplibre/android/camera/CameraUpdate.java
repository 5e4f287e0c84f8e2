/* Stand-in for MapLibre's CameraUpdate: the camera position a move goes to. */
package org.maplibre.android.camera;

public final class CameraUpdate {
    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    public CameraPosition getCameraPosition() {
        return position;
    }
}
