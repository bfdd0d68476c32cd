// Stand-in for the map maker's SDK (com.amap.api.maps.model): where the camera looks, and how near.
package com.amap.api.maps.model;

public final class CameraPosition {
  public final LatLng target;
  public final float zoom;

  public CameraPosition(LatLng target, float zoom) {
    this.target = target;
    this.zoom = zoom;
  }
}
