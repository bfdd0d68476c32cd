/*
 * Lets callers outside mapcore build a MapCameraUpdate, whose constructor is package-private.
 */
package mapcore;

import com.amap.api.maps.model.LatLngBounds;

public final class MapCameraUpdateFactory {
  private MapCameraUpdateFactory() {
  }

  public static MapCameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
    return new MapCameraUpdate(bounds, padding);
  }
}
