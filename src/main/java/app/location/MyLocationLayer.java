/*
 * Keeps the layer's on/off flag in step with its location source: enabling activates the source
 * with a callback that stores each fix, and disabling deactivates it. Setting a new source
 * deactivates the old one only if the layer was on, then reapplies the stored flag to the new
 * source.
 */
package app.location;

import android.location.Location;

import com.amap.api.maps.model.MyLocationStyle;

import jsbridge.ListenerRegistry;
import mapcore.MapLocationSource;

/** The user's location on the map: its source, style and last fix. */
public final class MyLocationLayer {
  /** The key of the location layer's own overlay, which clearExceptMyLocation keeps. */
  public static final String OVERLAY_KEY = "MY_LOCATION";

  private MapLocationSource source;
  private MyLocationStyle style = new MyLocationStyle();
  private Location location;
  private boolean enabled;

  public MyLocationLayer(MapView map, ListenerRegistry listeners) {
  }

  public void setLocationSource(MapLocationSource source) {
    if (enabled && this.source != null) this.source.deactivate();
    this.source = source;
    setEnabled(enabled);
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    // With no source yet, the flag is only stored; a later setLocationSource applies it.
    if (source == null) return;
    if (enabled) {
      source.activate(fix -> location = fix);
    } else {
      source.deactivate();
    }
  }

  public void applyStyle(MyLocationStyle style) {
    this.style = style;
  }

  public MyLocationStyle getStyle() {
    return style;
  }

  public Location getMyLocation() {
    return location;
  }

  public String[] getOverlayFilter() {
    return new String[] {OVERLAY_KEY};
  }
}
