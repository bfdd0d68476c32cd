// Stand-in for the map maker's SDK (com.amap.api.maps.model, obfuscated members): the smallest
// box around some points; p is its south-west corner, o its north-east corner.
package com.amap.api.maps.model;

public final class LatLngBounds {
  public final LatLng p;
  public final LatLng o;

  public LatLngBounds(LatLng southwest, LatLng northeast) {
    this.p = southwest;
    this.o = northeast;
  }

  /** A builder. */
  public static a g() {
    return new a();
  }

  /** Builds bounds that include every point given. */
  public static final class a {
    private double south = Double.POSITIVE_INFINITY;
    private double west = Double.POSITIVE_INFINITY;
    private double north = Double.NEGATIVE_INFINITY;
    private double east = Double.NEGATIVE_INFINITY;

    /** Includes a point. */
    public a c(LatLng point) {
      south = Math.min(south, point.latitude);
      north = Math.max(north, point.latitude);
      west = Math.min(west, point.longitude);
      east = Math.max(east, point.longitude);
      return this;
    }

    /** The bounds; throws when no point was included. */
    public LatLngBounds b() {
      if (south > north) throw new IllegalStateException("no included points");
      return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
  }
}
