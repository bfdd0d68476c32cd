package mapcore;

import app.location.SettingsDelegate;

/** The map's UI settings, kept by its delegate. */
public final class MapSettings {
  public final SettingsDelegate delegate;

  public MapSettings(SettingsDelegate delegate) {
    this.delegate = delegate;
  }
}
