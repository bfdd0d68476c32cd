package jsbridge;

import java.util.HashMap;
import java.util.Map;

/** The map's listeners, one per key (the hash code of the listener's type). */
public final class ListenerRegistry {
  private final Map<Integer, Object> listeners = new HashMap<>();

  public synchronized void register(int key, Object listener) {
    listeners.put(key, listener);
  }

  public synchronized Object get(int key) {
    return listeners.get(key);
  }
}
