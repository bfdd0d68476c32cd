// Stand-in for the map maker's SDK (com.amap.api.maps.model, obfuscated getters): a marker's
// options. C() is its position, F() its title, E() its snippet, z() its icon.
package com.amap.api.maps.model;

import overlay.OverlayOptions;

public final class MarkerOptions extends OverlayOptions {
  private LatLng position;
  private String title;
  private String snippet;
  private BitmapDescriptor icon;

  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  public MarkerOptions title(String title) {
    this.title = title;
    return this;
  }

  public MarkerOptions snippet(String snippet) {
    this.snippet = snippet;
    return this;
  }

  public MarkerOptions icon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  public LatLng C() {
    return position;
  }

  public String F() {
    return title;
  }

  public String E() {
    return snippet;
  }

  public BitmapDescriptor z() {
    return icon;
  }

  @Override
  public MarkerOptions clone() {
    return (MarkerOptions) super.clone();
  }
}
