package jsbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.autonavi.amap.mapcore.FPoint;

import app.location.ApprovalSync;
import app.location.MapCamera;
import app.location.MapController;
import app.location.OverlayManager;

/**
 * What the map page tells the app, under the script name amapjs: where the camera went, where a
 * marker was drawn, the approval numbers it shows. Page calls arrive on a background thread.
 */
public final class JsBridge {
  private final OverlayManager overlayManager;
  private final MapCamera camera;

  public JsBridge(Context context, ListenerRegistry listeners, OverlayManager overlayManager, MapCamera camera,
      MapController controller) {
    this.overlayManager = overlayManager;
    this.camera = camera;
  }

  @JavascriptInterface
  public void onCameraChange(double latitude, double longitude, float zoom) {
    camera.update(latitude, longitude, zoom);
  }

  @JavascriptInterface
  public void onMarkerDrawn(String id, float x, float y) {
    overlayManager.updatePosition(id, new FPoint(x, y));
  }

  @JavascriptInterface
  public void onApprovalNumber(String type, String number) {
    ApprovalSync.offer(type, number);
  }
}
