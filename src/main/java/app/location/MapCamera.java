package app.location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** Where the camera is, as the map page last reported it, and the zoom range it may use. */
public final class MapCamera {
  private final MapView map;
  private final OverlayManager overlayManager;
  private final ViewState viewState = new ViewState();
  private LatLng target = new LatLng(0, 0);
  private float minZoom = 3f;
  private float maxZoom = 20f;

  public static final class ViewState {
    public float zoom = 10f;
  }

  public MapCamera(MapView map, OverlayManager overlayManager) {
    this.map = map;
    this.overlayManager = overlayManager;
  }

  public CameraPosition getCameraPosition() {
    return new CameraPosition(target, viewState.zoom);
  }

  public ViewState getViewState() {
    return viewState;
  }

  /** The page moved the camera: keep where it looks, within the zoom range, and redraw the overlays. */
  public void update(double latitude, double longitude, float zoom) {
    target = new LatLng(latitude, longitude);
    viewState.zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
    overlayManager.redraw();
  }

  public void setMinZoom(float zoom) {
    minZoom = zoom;
  }

  public void setMaxZoom(float zoom) {
    maxZoom = zoom;
  }

  public float getMinZoom() {
    return minZoom;
  }

  public float getMaxZoom() {
    return maxZoom;
  }
}
