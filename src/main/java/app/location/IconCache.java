package app.location;

import com.amap.api.maps.model.BitmapDescriptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The marker icons the map page may draw, by id; the default icon under its own name. */
public final class IconCache {
  public final Map<String, BitmapDescriptor> icons = new ConcurrentHashMap<>();
  public String defaultIcon;

  public void useDefaultIcon(String name) {
    defaultIcon = name;
  }

  public void loadIcon(BitmapDescriptor icon) {
    icons.put(icon.id, icon);
  }
}
