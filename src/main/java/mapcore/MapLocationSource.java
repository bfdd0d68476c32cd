package mapcore;

import android.location.Location;

import java.util.function.Consumer;

/** Where the user's location comes from: it reports each location to the listener it is given. */
public interface MapLocationSource {
  void activate(Consumer<Location> listener);

  void deactivate();
}
