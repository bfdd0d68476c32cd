// Stand-in for the map maker's SDK (com.amap.api.maps.model): a marker icon, by its id.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
  public final String id;
  public final Bitmap bitmap;

  public BitmapDescriptor(String id, Bitmap bitmap) {
    this.id = id;
    this.bitmap = bitmap;
  }
}
