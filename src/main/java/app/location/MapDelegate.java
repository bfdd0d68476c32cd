package app.location;

import android.content.Context;
import android.os.RemoteException;
import android.view.MotionEvent;

import java.util.ArrayList;

import overlay.Marker;
import overlay.Overlay;

/** Draws the app's layer over the map page and finds the marker under a touch. */
public final class MapDelegate {
  /** How near, in dp, a touch must be to a marker's drawn position to hit it. */
  private static final float HIT_RADIUS_DP = 24f;

  private final Context context;
  private ViewHelper viewHelper;
  public com.amap.api.maps.a.b infoWindowAdapter;

  public MapDelegate(Context context) {
    this.context = context;
  }

  public void setViewHelper(ViewHelper viewHelper) {
    this.viewHelper = viewHelper;
  }

  public void setAdapter(com.amap.api.maps.a.b adapter) {
    this.infoWindowAdapter = adapter;
  }

  public boolean isMapReady() {
    return viewHelper != null;
  }

  public void refresh() {
    redraw();
  }

  public void redraw() {
    if (viewHelper != null) {
      viewHelper.getView().postInvalidate();
    }
  }

  public void updateMarker(Marker marker) throws RemoteException {
    redraw();
  }

  /** The nearest marker drawn within reach of the touch, or null. */
  public Overlay hitTest(MotionEvent event) {
    if (viewHelper == null) return null;
    float reach = HIT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    Overlay hit = null;
    double best = reach * reach;
    for (Overlay overlay : new ArrayList<>(viewHelper.overlayManager.overlays.values())) {
      if (overlay instanceof Marker && ((Marker) overlay).screenPosition != null) {
        double dx = ((Marker) overlay).screenPosition.x - event.getX();
        double dy = ((Marker) overlay).screenPosition.y - event.getY();
        if (dx * dx + dy * dy <= best) {
          best = dx * dx + dy * dy;
          hit = overlay;
        }
      }
    }
    return hit;
  }
}
