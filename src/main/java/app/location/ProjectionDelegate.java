package app.location;

/** Converts between map and screen points for a map, through its controller. */
public final class ProjectionDelegate {
  public final MapView map;
  public final MapController controller;

  public ProjectionDelegate(MapView map, MapController controller) {
    this.map = map;
    this.controller = controller;
  }
}
