package mapcore;

import com.amap.api.maps.model.LatLngBounds;

/** A move of the camera: to fit bounds with a padding in pixels. */
public final class MapCameraUpdate {
  public final LatLngBounds bounds;
  public final int padding;

  MapCameraUpdate(LatLngBounds bounds, int padding) {
    this.bounds = bounds;
    this.padding = padding;
  }
}
