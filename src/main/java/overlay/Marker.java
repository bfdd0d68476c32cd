package overlay;

import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.FPoint;

import app.location.OverlayManager;

public class Marker extends Overlay {
  /** Where the map page last drew the marker on the screen; null until it did. */
  public FPoint screenPosition;

  public Marker(OverlayManager manager, MarkerOptions options, String id) {
    super(manager, options, id);
  }

  public void setPosition(FPoint point) {
    screenPosition = point;
  }
}
