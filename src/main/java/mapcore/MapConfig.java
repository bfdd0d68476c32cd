package mapcore;

/** The map's settings: where its page is. */
public final class MapConfig {
  private static final MapConfig INSTANCE = new MapConfig();

  public final String pageUrl = "file:///android_asset/amap/map.html";

  public static MapConfig getInstance() {
    return INSTANCE;
  }
}
