// Stand-in for the map maker's SDK (com.amap.api.maps.model): an area bounded by points.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import overlay.OverlayOptions;

/**
 * Unlike AMap's PolygonOptions, this stub holds only points, with no stroke or fill color.
 */
public final class PolygonOptions extends OverlayOptions {
  private ArrayList<LatLng> points = new ArrayList<>();

  public PolygonOptions add(LatLng... points) {
    this.points.addAll(Arrays.asList(points));
    return this;
  }

  public List<LatLng> getPoints() {
    return points;
  }

  @Override
  @SuppressWarnings("unchecked")
  public PolygonOptions clone() {
    PolygonOptions copy = (PolygonOptions) super.clone();
    copy.points = (ArrayList<LatLng>) points.clone();
    return copy;
  }
}
