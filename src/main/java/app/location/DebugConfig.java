package app.location;

/** Whether the map module logs its steps. */
public final class DebugConfig {
  public static boolean enabled = false;

  private DebugConfig() {
  }
}
