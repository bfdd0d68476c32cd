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
 * overlayStorage, so both stay in step.
 */
public final class OverlayManager {

    public int idCounter = 0;
    public final Object lock = new Object();

    public final MapController overlayStorage;
    public final MapView handler;

    public MapDelegate map;
    public HashMap<String, Overlay> overlays = new HashMap<>();

    public final IconCache iconCache;

    /**
     * Posted to the view's handler, so the refresh runs on that thread. Any exception is printed
     * rather than thrown, so a failed refresh does not escape the posted task.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public final void run() {
            try {
                if (getMap(OverlayManager.this) != null && getMap(OverlayManager.this).isMapReady()) {
                    getMap(OverlayManager.this).refresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static MapDelegate getMap(final OverlayManager manager){
        return manager.map;
    }

    public OverlayManager(MapView mapView, MapController overlayStorage, IconCache iconCache) {
        this.overlayStorage = overlayStorage;
        this.handler = mapView;
        this.iconCache = iconCache;
    }

    public static void reportMarkerChange(final OverlayOptions o, final String str) {
        if (!(o instanceof MarkerOptions)) return;
        if (str != null && (str.contains("position") || str.contains("title"))) {
            final MarkerReporter inst = MarkerReporter.getInstance();
            final MarkerOptions options =(MarkerOptions) o;
            inst.report(options.C(), options.F(), options.E());
        }
    }

    /**
     * An id is the prefix plus a counter that starts at 1. For example, "marker" gives "marker1",
     * then "marker2". The lock keeps two callers from getting the same number.
     */
    public final String generateId(final String str) {
        synchronized (lock) {
            idCounter++;

            return str + idCounter;
        }
    }

    public final Overlay hitTest(MotionEvent motionEvent) {
        return map != null ? map.hitTest(motionEvent) : null;
    }

    public final void redraw() {
        if (map != null) map.redraw();
    }

    /**
     * A marker with no icon falls back to the default marker icon.
     */
    public final void applyMarkerIcon(MarkerOptions options) {
        if (options.z() == null) {
            iconCache.useDefaultIcon("localhost_amap_bimap:default_marker");

            return;
        }
        iconCache.loadIcon(options.z());
    }

    public final void updatePosition(String overlayId, FPoint fPoint) {
        Overlay overlay = overlays.get(overlayId);
        if(overlay instanceof Marker)
            ((Marker)overlay).setPosition(fPoint);
    }

    public final void attachOverlay(String str, OverlayOptions overlayOptions) {
        // Nothing is attached unless both the key and the options are non-null.
        if (str == null || overlayOptions == null) return;
        prepareOverlay(overlayOptions);
        String id = overlayOptions.getId();
        if (overlayOptions instanceof MarkerOptions) {
            onOverlayChanged(id);
        }
        overlayStorage.attach(str, id);
    }

    /**
     * This shares the instance monitor with removeOverlay and removeFilteredOverlays, so adds and
     * removes on overlays do not interleave.
     */
    public final synchronized void addOverlay(String str, Overlay overlay, OverlayOptions overlayOptions) {
        if (str == null || overlayOptions== null) return;
        String id = overlayOptions.getId();
        reportMarkerChange(overlayOptions, id);
        if (overlayOptions instanceof MarkerOptions) {
            onOverlayChanged(id);
        }
        overlayStorage.add(str, id);
        overlays.put(str, overlay);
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
     * Every key for which isAllowed returns true is removed from storage and from overlays. With a
     * null filter, every overlay goes. One redraw follows both passes.
     */
    public final synchronized void removeFilteredOverlays(String[] zoofilter){
        Set<String> keys = overlays.keySet();
        // remove matching overlays from the storage
        for (String str : keys){
            if(isAllowed(zoofilter, str)){
                overlayStorage.remove(str);
            }
        }
        // Entries are removed through the iterator, because calling overlays.remove inside a
        // for-each over keySet would throw ConcurrentModificationException.
        Iterator<Map.Entry<String, Overlay>> it = overlays.entrySet().iterator();
        // drop the same overlays from the local map
        while(it.hasNext()){
            Map.Entry<String, Overlay > entry  = it.next();
            if(isAllowed(zoofilter, entry.getKey())){
                it.remove();
            }
        }
        redraw();
    }

    /**
     * The filter entry must contain the key, not the reverse. For example, entry "abc" blocks key
     * "b" but not key "abcd".
     */
    public static boolean isAllowed(String[] zoofilter, String input){
        if(zoofilter==null)
            return true;
        // true unless some filter entry contains the key
        for (String str : zoofilter) {
            if(str!=null && str.contains(input)) {
                return false;
            }
        }
        return true;
    }

    public final synchronized void removeOverlay(String zoo) {
        if(zoo==null) return;
        overlayStorage.remove(zoo);
        overlays.remove(zoo);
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
            handler.runOnUiThread(refreshTask);
        }
    }

    public final MapView getHandler(){ return handler;}

    public final void updateOverlay(final String overlayID){
        Overlay overlay = overlays.get(overlayID);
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

    /**
     * A refresh is scheduled only when the id contains "position" or "icon".
     */
    public final void onOverlayChanged(final String str) {
        if (str.contains("position")||str.contains("icon")) {
            scheduleRefresh();
        }
    }
}
