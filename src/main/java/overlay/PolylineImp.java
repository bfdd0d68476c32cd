package overlay;

import com.amap.api.maps.model.PolylineOptions;

import app.location.OverlayManager;

/**
 * A polyline overlay that adds nothing to Overlay, whose constructor stamps the id onto the
 * options.
 */
public class PolylineImp extends Overlay {
  public PolylineImp(OverlayManager manager, PolylineOptions options, String id) {
    super(manager, options, id);
  }
}
