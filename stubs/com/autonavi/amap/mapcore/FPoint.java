// Stand-in for the map maker's SDK (com.autonavi.amap.mapcore): a point on the screen.
package com.autonavi.amap.mapcore;

public final class FPoint {
  public final float x;
  public final float y;

  public FPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
