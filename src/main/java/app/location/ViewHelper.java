package app.location;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The layer above the map page where info windows are shown. */
public final class ViewHelper {
  public final MapView map;
  public final OverlayManager overlayManager;
  private final FrameLayout view;

  public ViewHelper(Context context, MapView map, OverlayManager overlayManager) {
    this.map = map;
    this.overlayManager = overlayManager;
    this.view = new FrameLayout(context);
  }

  public View getView() {
    return view;
  }
}
