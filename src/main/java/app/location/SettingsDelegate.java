package app.location;

/** Holds the map's UI settings for the view it belongs to. */
public final class SettingsDelegate {
  public final MapView map;

  public SettingsDelegate(MapView map) {
    this.map = map;
  }
}
