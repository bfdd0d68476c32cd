// Stand-in for the map maker's SDK (com.amap.api.maps.model): how the user's location is drawn.
package com.amap.api.maps.model;

public final class MyLocationStyle {
  public int myLocationType = 1;
}
