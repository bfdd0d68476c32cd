package overlay;

import app.location.OverlayManager;

/** Something drawn on the map: its id, its options and the manager that keeps it. */
public abstract class Overlay {
  public final OverlayManager manager;
  public final OverlayOptions options;
  public final String id;

  protected Overlay(OverlayManager manager, OverlayOptions options, String id) {
    this.manager = manager;
    this.options = options;
    this.id = id;
    options.setId(id);
  }
}
