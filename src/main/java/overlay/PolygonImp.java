/*
 * A polygon overlay that adds nothing to Overlay, whose constructor stamps the id onto the
 * options.
 */
package overlay;

import com.amap.api.maps.model.PolygonOptions;

import app.location.OverlayManager;

public class PolygonImp extends Overlay {
  public PolygonImp(OverlayManager manager, PolygonOptions options, String id) {
    super(manager, options, id);
  }
}
