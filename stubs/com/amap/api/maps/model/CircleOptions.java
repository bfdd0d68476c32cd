// Stand-in for the map maker's SDK (com.amap.api.maps.model): a circle by its center and radius in metres.
package com.amap.api.maps.model;

import overlay.OverlayOptions;

public final class CircleOptions extends OverlayOptions {
  private LatLng center;
  private double radius;

  public CircleOptions center(LatLng center) {
    this.center = center;
    return this;
  }

  public CircleOptions radius(double radius) {
    this.radius = radius;
    return this;
  }

  public LatLng getCenter() {
    return center;
  }

  public double getRadius() {
    return radius;
  }

  @Override
  public CircleOptions clone() {
    return (CircleOptions) super.clone();
  }
}
