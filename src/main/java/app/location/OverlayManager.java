/*
 * Holds overlays by a key the caller chooses, forwards adds, attaches and removes to the
 * controller, and triggers map refreshes through the current MapDelegate. For marker options, an
 * id containing "position" or "icon" schedules a refresh on the UI thread, and addOverlay also
 * reports ids containing "position" or "title". Calls that need the map do nothing, or return null
 * or false, until setMap supplies a delegate. addOverlay, removeOverlay and removeFilteredOverlays
 * synchronize on the instance, while generateId uses the separate lock object.
 */
package app.location;

import android.os.RemoteException;
import android.view.MotionEvent;

import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.FPoint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import overlay.Marker;
import overlay.Overlay;
import overlay.OverlayOptions;

/**
 * Keeps overlays keyed by the caller's string and mirrors every add and remove into
 * the controller, so both stay in step.
 */
public final class OverlayManager {

    /**
     * Guarded by lock rather than by the instance monitor.
     */
    public int idCounter = 0;
    public final Object lock = new Object();

    public final MapController controller;
    public final MapView mapView;

    public MapDelegate map;
    public HashMap<String, Overlay> overlays = new HashMap<>();

    public final IconCache iconCache;

    /**
     * Map readiness is checked again when the task runs, because it can change between posting and
     * running; exceptions are printed.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public final void run() {
            try {
                if (map != null && map.isMapReady()) {
                    map.refresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public OverlayManager(MapView mapView, MapController controller, IconCache iconCache) {
        this.controller = controller;
        this.mapView = mapView;
        this.iconCache = iconCache;
    }

    /**
     * Only MarkerOptions are reported, and only when the id contains "position" or "title". For
     * example, "m_position_3" reports position, title and snippet, "m_icon_1" does not, and a null
     * id is skipped.
     */
    public static void reportMarkerChange(final OverlayOptions o, final String id) {
        if (!(o instanceof MarkerOptions)) return;
        if (id != null && (id.contains("position") || id.contains("title"))) {
            final MarkerReporter inst = MarkerReporter.getInstance();
            final MarkerOptions options =(MarkerOptions) o;
            inst.report(options.getPosition(), options.getTitle(), options.getSnippet());
        }
    }

    /**
     * The counter is incremented before use, so the first call gives prefix plus "1";
     * generateId("m") gives "m1" and then "m2".
     */
    public final String generateId(final String prefix) {
        synchronized (lock) {
            idCounter++;

            return prefix + idCounter;
        }
    }

    public final Overlay hitTest(MotionEvent motionEvent) {
        return map != null ? map.hitTest(motionEvent) : null;
    }

    public final void redraw() {
        if (map != null) map.redraw();
    }

    public final void applyMarkerIcon(MarkerOptions options) {
        // Options without an icon fall back to the default marker key; otherwise the given icon is
        // loaded.
        if (options.getIcon() == null) {
            iconCache.useDefaultIcon("localhost_amap_bimap:default_marker");

            return;
        }
        iconCache.loadIcon(options.getIcon());
    }

    public final void updatePosition(String overlayId, FPoint fPoint) {
        Overlay overlay = overlays.get(overlayId);
        // Missing keys and overlays that are not Markers are ignored.
        if(overlay instanceof Marker)
            ((Marker)overlay).setPosition(fPoint);
    }

    public final void attachOverlay(String key, OverlayOptions overlayOptions) {
        if (key == null || overlayOptions == null) return;
        // Icon preparation runs before the id is read. The overlay goes only to the controller and
        // not into overlays, so getOverlay will not find it under this key.
        prepareOverlay(overlayOptions);
        String id = overlayOptions.getId();
        if (overlayOptions instanceof MarkerOptions) {
            onOverlayChanged(id);
        }
        controller.attach(key, id);
    }

    public final synchronized void addOverlay(String key, Overlay overlay, OverlayOptions overlayOptions) {
        if (key == null || overlayOptions== null) return;
        String id = overlayOptions.getId();
        reportMarkerChange(overlayOptions, id);
        if (overlayOptions instanceof MarkerOptions) {
            onOverlayChanged(id);
        }
        controller.add(key, id);
        overlays.put(key, overlay);
    }

    public final void setMap(MapDelegate mapDelegate){
        map = mapDelegate;
    }

    public final void prepareOverlay(OverlayOptions overlayOptions){
        if (overlayOptions instanceof MarkerOptions) {
            applyMarkerIcon((MarkerOptions)overlayOptions);
        }
    }

    /**
     * Every key for which isRemovable returns true is removed from storage and from overlays. With a
     * null filter, every overlay goes. One redraw follows both passes.
     */
    public final synchronized void removeFilteredOverlays(String[] keepFilter){
        // The first pass removes from the controller by iterating the key set. The second pass
        // removes through the iterator, which avoids a ConcurrentModificationException while
        // changing the map.
        Set<String> keys = overlays.keySet();
        // remove matching overlays from the storage
        for (String key : keys){
            if(isRemovable(keepFilter, key)){
                controller.remove(key);
            }
        }
        Iterator<Map.Entry<String, Overlay>> it = overlays.entrySet().iterator();
        // drop the same overlays from the local map
        while(it.hasNext()){
            Map.Entry<String, Overlay > entry  = it.next();
            if(isRemovable(keepFilter, entry.getKey())){
                it.remove();
            }
        }
        redraw();
    }

    /**
     * Containment is a substring test, not an equality test: with the filter {"marker12"}, the key
     * "marker1" is also kept. Null entries are ignored, and an empty array removes everything.
     */
    public static boolean isRemovable(String[] keepFilter, String key){
        if(keepFilter==null)
            return true;
        // true unless some filter entry contains the key
        for (String entry : keepFilter) {
            if(entry!=null && entry.contains(key)) {
                return false;
            }
        }
        return true;
    }

    public final synchronized void removeOverlay(String key) {
        // The controller entry is removed before the local one; an unknown key is passed on to the
        // controller as well.
        if(key==null) return;
        controller.remove(key);
        overlays.remove(key);
    }

    public final boolean isMapReady(){
        if(map != null)
            return map.isMapReady();
        return false;
    }

    public final Overlay getOverlay(String id) {

        return overlays.get(id);
    }

    public final void scheduleRefresh() {
        if(isMapReady()){
            // The task is posted only if the map is ready at call time, and refreshTask checks
            // readiness again when it runs.
            mapView.runOnUiThread(refreshTask);
        }
    }

    public final MapView getMapView(){ return mapView;}

    public final void updateOverlay(final String overlayID){
        Overlay overlay = overlays.get(overlayID);
        // Only Markers are pushed to the map; a RemoteException from the delegate is printed and
        // dropped.
        if(overlay instanceof Marker) {
            Marker marker = (Marker) overlay;
            if(map != null) {
                try {
                    map.updateMarker(marker);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void onOverlayChanged(final String id) {
        // id must not be null: contains throws a NullPointerException on a null id.
        if (id.contains("position")||id.contains("icon")) {
            scheduleRefresh();
        }
    }
}
