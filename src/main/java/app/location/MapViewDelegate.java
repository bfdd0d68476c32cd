/*
 * Implements MapView on top of a web-view map. The constructor builds a controller, overlay
 * manager, camera, a JS bridge exposed to page scripts, and helper modules; the public methods
 * then hand calls to those objects. Overlay adds give the manager the cloned options, a generated
 * id and a wrapper object. Listeners go into one shared registry keyed by the listener interface's
 * class. Rendering and UI runnables run at once on the main thread or are posted to mainHandler;
 * the destroyed flag stops render messages and several setters.
 */
package app.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;

import jsbridge.JsBridge;
import jsbridge.ListenerRegistry;
import mapcore.MapCameraUpdate;
import mapcore.MapCameraUpdateFactory;
import mapcore.MapConfig;
import mapcore.MapLocationSource;
import mapcore.MapProjection;
import mapcore.MapSettings;
import mapcore.MapWebView;
import overlay.CircleImp;
import overlay.Marker;
import overlay.PolygonImp;
import overlay.PolylineImp;

public final class MapViewDelegate implements MapView {
  public final MapController controller;
  public final MapCamera camera;
  public TouchHandler touchHandler;
  public final OverlayManager overlayManager;
  public MyLocationLayer myLocationLayer;
  public LicenseChecker licenseChecker;
  public final Handler mainHandler;
  public final Context context;
  public boolean destroyed;
  public final WebHandler webHandler;
  public ViewHelper viewHelper;
  public MapDelegate mapDelegate;
  public Thread thread;

  public boolean authStarted;
  public MapSettings uiSettings;
  public MapProjection projection;
  public ListenerRegistry listeners;
  public final JsBridge jsBridge;
  public final int state;
  public final MapWebView view;

  /**
   * Order matters here. overlayManager needs controller and the webHandler cache, camera needs
   * overlayManager, and jsBridge needs all three. setupWebView must follow jsBridge because it
   * exposes that object. mapDelegate reaches overlayManager only after its viewHelper is set.
   */
  public MapViewDelegate(MapWebView mapview, Context context) {
    this.listeners = new ListenerRegistry();
    this.authStarted = false;
    this.state = 1;
    this.destroyed = false;
    // Handles message 1 as a render request on the main thread. After destroy, every message
    // returns early, including the call to super.handleMessage.
    this.mainHandler = new Handler(Looper.getMainLooper()) {
      public final void handleMessage(Message msg) {
        if (MapViewDelegate.this.destroyed) {
          return;
        }

        if (msg.what == 1) {
          MapViewDelegate.this.requestRender();
        }

        super.handleMessage(msg);
      }
    };
    if (DebugConfig.enabled) {
      ErrorLogger.log("JAVA\u5bf9\u8c61\u521d\u59cb\u5316:");
    }

    // Only the application context is kept, so this object does not hold the caller's activity.
    this.context = context.getApplicationContext();
    this.view = mapview;
    // Density is set before any other map object is built.
    ScreenMetrics.setDensity(this.context.getResources().getDisplayMetrics().density);
    this.webHandler = new WebHandler(this.context);
    this.initAuthThread();
    this.controller = new MapController(mapview, MapConfig.getInstance());
    this.overlayManager = new OverlayManager(this, this.controller, this.webHandler.getCache());
    this.camera = new MapCamera(this, this.overlayManager);
    this.jsBridge = new JsBridge(this.context, this.listeners, this.overlayManager, this.camera, this.controller);
    this.setupWebView();
    this.viewHelper = new ViewHelper(this.context, this, this.overlayManager);
    this.mapDelegate = new MapDelegate(this.context);
    this.mapDelegate.setViewHelper(this.viewHelper);
    this.overlayManager.setMap(this.mapDelegate);
    // Runs last because the modules take the controller, listeners, overlay manager and this
    // object, all set above.
    this.initModules();
    if (DebugConfig.enabled) {
      ErrorLogger.log("JAVA\u5bf9\u8c61\u521d\u59cb\u5316\u5b8c\u6210:");
    }

  }

  public final void setupWebView() {
    // With no view, neither the JS interface nor the web client is installed.
    if (this.view == null) {
      return;
    }
    this.addJsInterface();
    this.setWebClient();
  }

  @SuppressLint({"JavascriptInterface"})
  public final void addJsInterface() {
    // Page scripts reach jsBridge under the name amapjs.
    this.view.addJavascriptInterface(this.jsBridge, "amapjs");
  }

  public final void setWebClient() {
    this.view.setWebViewClient(this.webHandler);
  }

  /**
   * authStarted becomes true only after start succeeds. A failed start is logged and leaves it
   * false, so a later call tries again.
   */
  public final void startAuthThread() {
    if (!this.authStarted) {
      try {
        this.thread.setName("AuthThread");
        this.thread.start();
        this.authStarted = true;
      } catch (Throwable throwable) {
        throwable.printStackTrace();
        ErrorLogger.logException(throwable);
      }
    }

  }

  @Override
  public final void requestRender() {
    if (this.controller != null) {
      // On the main thread the controller renders at once.
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
        this.controller.render();
        return;
      }
      // Off the main thread: queue a single render message for the main handler
      if (!this.mainHandler.hasMessages(1)) {
        this.mainHandler.sendEmptyMessage(1);
      }
    }
  }

  @Override
  public final MapController getMapController() {
    return this.controller;
  }

  @Override
  public final void setListener(com.amap.api.maps.a.f_2 l) throws RemoteException {
    // The key is the hash code of the listener interface's class, so each overload registers under
    // its own type's key.
    if (this.listeners != null) {
      this.listeners.register(com.amap.api.maps.a.f_2.class.hashCode(), l);
    }
  }

  @Override
  public final PolygonImp addPolygon(PolygonOptions options) throws RemoteException {
    // The clone, not the caller's object, goes to both the wrapper and the manager, and the same
    // id ties them together.
    PolygonOptions ops = options.clone();
    String id = this.overlayManager.generateId("POLYGON");
    PolygonImp polyImpl = new PolygonImp(this.overlayManager, ops, id);
    this.overlayManager.addOverlay(id, polyImpl, ops);
    return polyImpl;
  }

  @Override
  public final void setListener(com.amap.api.maps.a.l_2 l) {
    if (this.listeners != null) {
      this.listeners.register(com.amap.api.maps.a.l_2.class.hashCode(), l);
    }
  }

  @Override
  public final void setListener(com.amap.api.maps.a.h_2 h) throws RemoteException {
    if (this.listeners != null) {
      this.listeners.register(com.amap.api.maps.a.h_2.class.hashCode(), h);
    }
  }

  @Override
  public final void setListener(com.amap.api.maps.a.i_2 i) {
    if (this.listeners != null) {
      this.listeners.register(com.amap.api.maps.a.i_2.class.hashCode(), i);
    }
  }

  @Override
  public final CameraPosition getCameraPosition() throws RemoteException {
    return this.camera.getCameraPosition();
  }

  @Override
  public final void setListener(com.amap.api.maps.a.d_2 d) throws RemoteException {
    if (this.listeners != null) {
      this.listeners.register(com.amap.api.maps.a.d_2.class.hashCode(), d);
    }
  }

  @Override
  public final void setListener(com.amap.api.maps.a.g_2 g) throws RemoteException {
    if (this.listeners != null) {
      this.listeners.register(com.amap.api.maps.a.g_2.class.hashCode(), g);
    }
  }

  @Override
  public final void setListener(com.amap.api.maps.a.e_2 e) throws RemoteException {
    if (this.listeners != null) {
      this.listeners.register(com.amap.api.maps.a.e_2.class.hashCode(), e);
    }
  }

  @Override
  public final void setAdapter(com.amap.api.maps.a.b b) throws RemoteException {
    if (this.destroyed) {
      return;
    }
    if (this.mapDelegate != null) {
      this.mapDelegate.setAdapter(b);
    }
  }

  @Override
  public final ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> markerOptionsList, boolean autoZoom) throws RemoteException {
    try {
      ArrayList<Marker> result = new ArrayList<>();
      LatLngBounds.Builder bounds = LatLngBounds.builder();

      for(int i = 0; i < markerOptionsList.size(); ++i) {
        MarkerOptions ops = markerOptionsList.get(i);
        // Null options are skipped, and only non-null positions are added to the bounds.
        if (ops != null) {
          Marker marker = this.addMarker(ops);
          result.add(marker);
          if (ops.getPosition() != null) {
            bounds.include(ops.getPosition());
          }
        }
      }

      // Zooms only when at least one marker was added, moving without animation and using a
      // padding value of 50.
      if (autoZoom && result.size() > 0) {
        MapCameraUpdate update = MapCameraUpdateFactory.newLatLngBounds(bounds.build(), 50);
        this.moveCamera(update);
      }

      return result;
    } catch (Throwable throwable) {
      // Any throwable is logged and the method returns null, not the markers already added.
      ErrorLogger.logException(throwable);
      return null;
    }
  }

  @Override
  public final void setLocationSource(MapLocationSource l) throws RemoteException {
    // Ignored after destroy; the other location setters below follow the same rule.
    if (this.destroyed) {
      return;
    }
    this.myLocationLayer.setLocationSource(l);
  }

  @Override
  public final PolylineImp addPolyline(PolylineOptions options) throws RemoteException {
    PolylineOptions ops = options.clone();
    String id = this.overlayManager.generateId("POLYLINE");
    PolylineImp polyImpl = new PolylineImp(this.overlayManager, ops, id);
    this.overlayManager.addOverlay(id, polyImpl, ops);
    return polyImpl;
  }

  @Override
  public final Marker addMarker(MarkerOptions options) throws RemoteException {
    if (options == null) {
      return null;
    }
    MarkerOptions ops = options.clone();
    this.overlayManager.applyMarkerIcon(options);
    String id = this.overlayManager.generateId("MARKER");
    Marker markerImpl = new Marker(this.overlayManager, ops, id);
    this.overlayManager.addOverlay(id, markerImpl, ops);
    return markerImpl;
  }

  @Override
  public final void setMinZoomLevel(float zoom) {
    this.camera.setMinZoom(zoom);
    // The controller gets both limits as the camera reports them after the change, max first.
    this.controller.setZoomRange(this.camera.getMaxZoom(), this.camera.getMinZoom());
  }

  @Override
  public final void animateCamera(MapCameraUpdate update) throws RemoteException {
    if (this.controller != null) {
      // Same as moveCamera except for the true flag; both pass the camera's current zoom.
      this.controller.applyCameraUpdate(update, true, this.camera.getViewState().zoom);
    }

  }

  @Override
  public final void setListener(com.amap.api.maps.a.j_2 j) throws RemoteException {
    if (this.listeners != null) {
      this.listeners.register(com.amap.api.maps.a.j_2.class.hashCode(), j);
    }
  }

  @Override
  public final void moveCamera(MapCameraUpdate update) throws RemoteException {
    if (this.controller != null) {
      this.controller.applyCameraUpdate(update, false, this.camera.getViewState().zoom);
    }

  }

  @Override
  public final CircleImp addCircle(CircleOptions options) {
    CircleOptions ops = options.clone();
    String id = this.overlayManager.generateId("CIRCLE");
    CircleImp circleImpl = new CircleImp(this.overlayManager, ops, id);
    this.overlayManager.addOverlay(id, circleImpl, ops);
    return circleImpl;
  }

  @Override
  public final void setMyLocationStyle(MyLocationStyle properties) throws RemoteException {
    if (this.destroyed) {
      return;
    }
    this.myLocationLayer.applyStyle(properties);
  }

  public final void initAuthThread() {
    // The thread is created and started once; later calls do nothing because thread is already
    // set.
    if (this.thread == null) {
      this.thread = new com.amap.api.col.jmsl.o0_2(this.context, this);

      this.startAuthThread();
    }

  }

  public final void initModules() {
    this.uiSettings = new MapSettings(new SettingsDelegate(this));
    this.projection = new MapProjection(new ProjectionDelegate(this, this.controller));
    this.myLocationLayer = new MyLocationLayer(this, this.listeners);
    this.licenseChecker = new LicenseChecker(this, this.context, this.controller);
    this.touchHandler = new TouchHandler(this, this.context, this.listeners, this.overlayManager);
  }

  @Override
  public final void setTrafficEnabled(boolean enabled) throws RemoteException {
    this.controller.setTrafficEnabled(enabled);
  }

  @Override
  public final void setMapStatusLimits(LatLngBounds bounds) {
    if (bounds != null) {
      // Null bounds are ignored; the controller gets the southwest and northeast corners.
      this.controller.setBoundsLimit(bounds.southwest, bounds.northeast);
    }
  }

  @Override
  public final void setListener(com.amap.api.maps.a.k_2 l) {
    if (this.listeners != null) {
      this.listeners.register(com.amap.api.maps.a.k_2.class.hashCode(), l);
    }
  }

  @Override
  public final void clear() throws RemoteException {
    // clear and destroy pass no filter, while clearExceptMyLocation passes the location layer's
    // filter.
    this.overlayManager.removeFilteredOverlays(null);
  }

  @Override
  public final void destroy() {
    // Set first so queued render messages and the guarded setters stop before teardown.
    this.destroyed = true;
    this.overlayManager.removeFilteredOverlays(null);
    this.controller.destroy();
  }

  @Override
  public final View getHelperView() throws RemoteException {
    return this.viewHelper.getView();
  }

  @Override
  public final View getView() {
    // Returns null when the map view is not an Android View.
    return this.view instanceof View ? (View)this.view : null;
  }

  @Override
  public final int getMapType() throws RemoteException {
    // Without a license checker the type defaults to 1.
    return this.licenseChecker != null ? this.licenseChecker.getType() : 1;
  }

  @Override
  public final Location getMyLocation() throws RemoteException {
    return this.myLocationLayer != null ? this.myLocationLayer.getMyLocation() : null;
  }

  @Override
  public final MyLocationStyle getMyLocationStyle() throws RemoteException {
    return this.myLocationLayer != null ? this.myLocationLayer.getStyle() : null;
  }

  @Override
  public final MapSettings getUiSettings() throws RemoteException {
    return this.uiSettings;
  }

  @Override
  public final String getSiApprovalNumber() {
    // Refreshes the stored value first, then reads it from preferences; an empty result uses the
    // built-in fallback.
    ApprovalSync.refreshSi(this.context);
    String approval = (String)PrefsStore.get(this.context, "approval_number", "si", "");
    return !TextUtils.isEmpty(approval) ? approval : "GS(2020)617\u53f7";
  }

  @Override
  public final void setBuildingsEnabled(boolean enabled) {
    this.controller.setBuildingsEnabled(enabled);
  }

  @Override
  public final float getMinZoomLevel() {
    return this.camera.getMinZoom();
  }

  @Override
  public final void runOnUiThread(Runnable run) {
    if (run == null) {
      return;
    }
    // Main-thread callers run the runnable synchronously. Posted runnables skip handleMessage, so
    // the destroyed check does not apply to them.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      run.run();
    } else {
      this.mainHandler.post(run);
    }

  }

  @Override
  public final void clearExceptMyLocation() throws RemoteException {
    if (this.myLocationLayer != null) {
      this.overlayManager.removeFilteredOverlays(this.myLocationLayer.getOverlayFilter());
    } else {
      this.overlayManager.removeFilteredOverlays(null);
    }

  }

  @Override
  public final MapProjection getProjection() throws RemoteException {
    return this.projection;
  }

  @Override
  public final String getMcApprovalNumber() {
    // Returns null when there is no license checker or the checker hides the approval number.
    if (this.licenseChecker != null && !this.licenseChecker.isApprovalHidden()) {
      ApprovalSync.refreshMc(this.context);
      String approval = (String)PrefsStore.get(this.context, "approval_number", "mc", "");
      return !TextUtils.isEmpty(approval) ? approval : "GS(2019)6379\u53f7";
    } else {
      return null;
    }
  }

  @Override
  public final void setListener(com.amap.api.maps.a.c_2 a) throws RemoteException {
    if (this.listeners != null) {
      this.listeners.register(com.amap.api.maps.a.c_2.class.hashCode(), a);
    }
  }

  @Override
  public final void setLabelsEnabled(boolean enabled) {
    this.controller.setLabelsEnabled(enabled);
  }

  @Override
  public final void removeOverlay(String id) {
    this.overlayManager.removeOverlay(id);
  }

  @Override
  public final void setMapType(int key) {
    if (this.licenseChecker != null) {
      this.licenseChecker.setType(key);
    }

  }

  @Override
  public final float getMaxZoomLevel() {
    return this.camera.getMaxZoom();
  }

  @Override
  public final void setMyLocationEnabled(boolean enabled) throws RemoteException {
    if (this.destroyed) {
      return;
    }
    this.myLocationLayer.setEnabled(enabled);
  }

  @Override
  public final void setMaxZoomLevel(float zoom) {
    this.camera.setMaxZoom(zoom);
    this.controller.setZoomRange(this.camera.getMaxZoom(), this.camera.getMinZoom());
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // touchHandler is set in initModules, which the constructor runs before returning.
    return this.touchHandler.onTouchEvent(event);
  }

  @Override
  public final void loadResource(String fn, String dir, int ttl) {
    if (this.webHandler != null) {
      // The controller is told only when loading reports success.
      this.webHandler.loadResource(fn, dir, ttl, result -> {
        if (result) {
          this.controller.onResourceLoaded();
        }

      });
    }

  }
}
