/*
 * Declares the operations of a map shown in a web view: adding markers, polylines, polygons and
 * circles, moving the camera, setting zoom limits, layers, location and listeners, and reading
 * back camera, projection and settings. Callers of the methods that declare RemoteException must
 * catch or pass it on; the others throw no checked exception. The many setListener overloads are
 * told apart at compile time by the static type of the argument.
 */
package app.location;

import android.location.Location;
import android.os.RemoteException;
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

import mapcore.MapCameraUpdate;
import mapcore.MapLocationSource;
import mapcore.MapProjection;
import mapcore.MapSettings;
import overlay.CircleImp;
import overlay.Marker;
import overlay.PolygonImp;
import overlay.PolylineImp;

/** A map shown in a web view: overlays, camera, location, listeners and settings. */
public interface MapView {
  void requestRender();

  /**
   * Gives access to the controller that stores each change and forwards it to the page.
   */
  MapController getMapController();

  /**
   * Because setListener is overloaded for many argument types, a plain null argument will not
   * compile without a cast to pick one overload.
   */
  void setListener(com.amap.api.maps.a.f_2 l) throws RemoteException;

  PolygonImp addPolygon(PolygonOptions options) throws RemoteException;

  void setListener(com.amap.api.maps.a.l_2 l);

  void setListener(com.amap.api.maps.a.h_2 h) throws RemoteException;

  void setListener(com.amap.api.maps.a.i_2 i);

  CameraPosition getCameraPosition() throws RemoteException;

  void setListener(com.amap.api.maps.a.d_2 d) throws RemoteException;

  void setListener(com.amap.api.maps.a.g_2 g) throws RemoteException;

  void setListener(com.amap.api.maps.a.e_2 e) throws RemoteException;

  void setAdapter(com.amap.api.maps.a.b b) throws RemoteException;

  /**
   * Takes the whole list in one call, with one autoZoom flag for the batch rather than one per
   * marker.
   */
  ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> markerOptionsList, boolean autoZoom) throws RemoteException;

  void setLocationSource(MapLocationSource l) throws RemoteException;

  PolylineImp addPolyline(PolylineOptions options) throws RemoteException;

  Marker addMarker(MarkerOptions options) throws RemoteException;

  /**
   * Zoom limits have separate setters and getters for min and max, unlike
   * MapController.setZoomRange, which takes max first and min second in one call.
   */
  void setMinZoomLevel(float zoom);

  /**
   * animateCamera and moveCamera take the same MapCameraUpdate type; only the method name tells
   * the two requests apart here.
   */
  void animateCamera(MapCameraUpdate update) throws RemoteException;

  void setListener(com.amap.api.maps.a.j_2 j) throws RemoteException;

  void moveCamera(MapCameraUpdate update) throws RemoteException;

  CircleImp addCircle(CircleOptions options);

  void setMyLocationStyle(MyLocationStyle properties) throws RemoteException;

  void setTrafficEnabled(boolean enabled) throws RemoteException;

  /**
   * Takes one LatLngBounds, where MapController.setBoundsLimit takes the southwest and northeast
   * corners separately.
   */
  void setMapStatusLimits(LatLngBounds bounds);

  void setListener(com.amap.api.maps.a.k_2 l);

  void clear() throws RemoteException;

  void destroy();

  View getHelperView() throws RemoteException;

  View getView();

  int getMapType() throws RemoteException;

  Location getMyLocation() throws RemoteException;

  MyLocationStyle getMyLocationStyle() throws RemoteException;

  MapSettings getUiSettings() throws RemoteException;

  String getSiApprovalNumber();

  void setBuildingsEnabled(boolean enabled);

  float getMinZoomLevel();

  void runOnUiThread(Runnable run);

  void clearExceptMyLocation() throws RemoteException;

  MapProjection getProjection() throws RemoteException;

  String getMcApprovalNumber();

  void setListener(com.amap.api.maps.a.c_2 a) throws RemoteException;

  void setLabelsEnabled(boolean enabled);

  /**
   * Removes by id alone, while the add methods take option objects and return the overlay they
   * created.
   */
  void removeOverlay(String id);

  void setMapType(int key);

  float getMaxZoomLevel();

  void setMyLocationEnabled(boolean enabled) throws RemoteException;

  void setMaxZoomLevel(float zoom);

  boolean onTouchEvent(MotionEvent event);

  void loadResource(String fn, String dir, int ttl);
}
