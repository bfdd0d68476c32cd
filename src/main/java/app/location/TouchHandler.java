package app.location;

import android.content.Context;
import android.view.MotionEvent;

import jsbridge.ListenerRegistry;

/** Touches on the map: a tap on a marker is the app's; everything else goes on to the map page. */
public final class TouchHandler {
  private final OverlayManager overlayManager;

  public TouchHandler(MapView map, Context context, ListenerRegistry listeners, OverlayManager overlayManager) {
    this.overlayManager = overlayManager;
  }

  public boolean onTouchEvent(MotionEvent event) {
    return event.getActionMasked() == MotionEvent.ACTION_UP && overlayManager.hitTest(event) != null;
  }
}
