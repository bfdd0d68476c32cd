package app.location;

/** The screen's density, for turning map pixels into screen pixels. */
public final class ScreenMetrics {
  public static float density = 1f;

  private ScreenMetrics() {
  }

  public static void setDensity(float density) {
    ScreenMetrics.density = density;
  }
}
