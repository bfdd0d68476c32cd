/*
 * Each setter first stores its value in a public field and then sends a matching call to the page,
 * so the fields hold what was asked for even when there is no view. add, attach, remove and
 * destroy are synchronized around the overlay map, which keeps insertion order.
 */
package app.location;

import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import mapcore.MapCameraUpdate;
import mapcore.MapConfig;
import mapcore.MapWebView;

/**
 * Keeps what the map shows (overlay keys, zoom range, bounds limit, layers, the last camera move)
 * and passes each change on to the map page in the web view. After destroy it passes nothing on.
 */
public final class MapController {
  private final MapWebView view;

  public final Map<String, String> overlays = new LinkedHashMap<>();
  public float maxZoom = 20f;
  public float minZoom = 3f;
  public LatLng boundsSouthwest;
  public LatLng boundsNortheast;
  public boolean trafficEnabled;
  public boolean buildingsEnabled = true;
  public boolean labelsEnabled = true;
  public MapCameraUpdate lastCameraUpdate;
  public int renderCount;
  public boolean destroyed;

  /**
   * With a null view no page is loaded, and every later change is only recorded in the fields.
   */
  public MapController(MapWebView view, MapConfig config) {
    this.view = view;
    if (view != null) {
      view.loadUrl(config.pageUrl);
    }
  }

  public void render() {
    if (destroyed) return;
    // The count grows for each render before destroy, even when there is no view to send to.
    renderCount++;
    send("render()");
  }

  /**
   * Key and id are quoted as JavaScript string literals; holding the lock while sending keeps the
   * map and the order of page calls in step with attach and remove.
   */
  public synchronized void add(String key, String id) {
    overlays.put(key, id);
    send("add(" + JSONObject.quote(key) + "," + JSONObject.quote(id) + ")");
  }

  public synchronized void attach(String key, String id) {
    overlays.put(key, id);
    send("attach(" + JSONObject.quote(key) + "," + JSONObject.quote(id) + ")");
  }

  public synchronized void remove(String key) {
    overlays.remove(key);
    send("remove(" + JSONObject.quote(key) + ")");
  }

  /**
   * Takes max before min: setZoomRange(20f, 3f) sends setZoomRange(20.0,3.0), since floats join
   * the text with a decimal point.
   */
  public void setZoomRange(float max, float min) {
    maxZoom = max;
    minZoom = min;
    send("setZoomRange(" + max + "," + min + ")");
  }

  /**
   * update.bounds must be set; its southwest corner is sent first, then the northeast corner,
   * padding, animate and zoom.
   */
  public void applyCameraUpdate(MapCameraUpdate update, boolean animate, float zoom) {
    lastCameraUpdate = update;
    LatLngBounds b = update.bounds;
    send("fitBounds(" + b.southwest.latitude + "," + b.southwest.longitude + "," + b.northeast.latitude + "," + b.northeast.longitude + ","
        + update.padding + "," + animate + "," + zoom + ")");
  }

  public void setTrafficEnabled(boolean enabled) {
    trafficEnabled = enabled;
    send("setLayer('traffic'," + enabled + ")");
  }

  public void setBuildingsEnabled(boolean enabled) {
    buildingsEnabled = enabled;
    send("setLayer('buildings'," + enabled + ")");
  }

  public void setLabelsEnabled(boolean enabled) {
    labelsEnabled = enabled;
    send("setLayer('labels'," + enabled + ")");
  }

  public void setBoundsLimit(LatLng southwest, LatLng northeast) {
    boundsSouthwest = southwest;
    boundsNortheast = northeast;
    send("setBoundsLimit(" + southwest.latitude + "," + southwest.longitude + "," + northeast.latitude + ","
        + northeast.longitude + ")");
  }

  public void onResourceLoaded() {
    send("reload()");
  }

  public synchronized void destroy() {
    // The destroy call is sent before destroyed is set, because send drops every call once
    // destroyed is true.
    send("destroy()");
    destroyed = true;
    overlays.clear();
  }

  /** Calls the page's amap object; off the main thread, through the view's queue. */
  private void send(String call) {
    if (destroyed || view == null) return;
    // The window.amap guard turns the call into nothing while the page has not yet defined amap.
    String script = "window.amap && amap." + call;
    if (Looper.myLooper() == Looper.getMainLooper()) {
      view.evaluateJavascript(script, null);
    } else {
      // destroyed is checked before posting, so a call queued just before destroy still runs
      // afterwards.
      view.post(() -> view.evaluateJavascript(script, null));
    }
  }
}
