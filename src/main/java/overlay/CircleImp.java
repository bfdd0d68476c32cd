/*
 * A circle overlay that adds nothing to Overlay, whose constructor stamps the id onto the options.
 */
package overlay;

import com.amap.api.maps.model.CircleOptions;

import app.location.OverlayManager;

public class CircleImp extends Overlay {
  public CircleImp(OverlayManager manager, CircleOptions options, String id) {
    super(manager, options, id);
  }
}
