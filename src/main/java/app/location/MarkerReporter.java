/*
 * One process-wide instance; report overwrites all three public fields together, and readers take
 * them straight from the fields.
 */
package app.location;

import com.amap.api.maps.model.LatLng;

/** Keeps the last marker change reported: position, title and snippet. */
public final class MarkerReporter {
  private static final MarkerReporter INSTANCE = new MarkerReporter();

  public LatLng position;
  public String title;
  public String snippet;

  public static MarkerReporter getInstance() {
    return INSTANCE;
  }

  /**
   * Synchronized on the instance, so two concurrent reports cannot interleave their three writes.
   */
  public synchronized void report(LatLng position, String title, String snippet) {
    this.position = position;
    this.title = title;
    this.snippet = snippet;
  }
}
