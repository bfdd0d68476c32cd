/*
 * Checks, under Robolectric, that MapViewDelegate wraps a MapWebView and passes each overlay call
 * to both its overlayManager and its controller. It also checks that the delegate keeps the zoom
 * range and approval numbers, and reacts to page events from a JsBridge. Each test gets a fresh
 * app, web view and delegate as fields. The bridge is built from the delegate's own listeners,
 * overlayManager, camera and controller, so its calls change the same state that the assertions
 * read.
 */
package app.location

import android.view.MotionEvent
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.ralteza.handheldtachograph.AppReset
import jsbridge.JsBridge
import mapcore.MapWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapViewDelegateTest {
    /**
     * AppReset points the utilities at this test's app before the test, and stops Koin and clears
     * the video history after it.
     */
    @get:Rule
    val reset = AppReset()

    private val app = RuntimeEnvironment.getApplication()
    private val view = MapWebView(app)
    /**
     * Creating the delegate is what loads the map page into the view, which the first test checks
     * through the view's shadow.
     */
    private val map = MapViewDelegate(view, app)

    @Test
    fun overlaysReachTheManagerAndTheControllerAndAreCleared() {
        // The page URL is recorded at construction, before any overlay exists.
        assertEquals("file:///android_asset/amap/map.html", shadowOf(view).lastLoadedUrl)
        val markers = map.addMarkers(arrayListOf(
            MarkerOptions().position(LatLng(39.9, 116.3)).title("start"),
            MarkerOptions().position(LatLng(40.1, 116.5)),
        ), true)
        val line = map.addPolyline(PolylineOptions().add(LatLng(39.9, 116.3), LatLng(40.1, 116.5)))
        val circle = map.addCircle(CircleOptions().center(LatLng(40.0, 116.4)).radius(500.0))
        // One counter is shared by every overlay kind, and each id is prefixed by its kind: two
        // markers, a polyline and a circle give MARKER1, MARKER2, POLYLINE3 and CIRCLE4.
        val keys = listOf(markers[0].id, markers[1].id, line.id, circle.id)
        assertEquals(listOf("MARKER1", "MARKER2", "POLYLINE3", "CIRCLE4"), keys)
        assertSame(markers[1], map.overlayManager.getOverlay("MARKER2"))
        // The controller keeps insertion order, so its keys match the ids in the order they were
        // added.
        assertEquals(keys, map.controller.overlays.keys.toList())
        // The last JavaScript sent to the page is the add call for the circle, with its quoted key
        // first.
        assertTrue(shadowOf(view).lastEvaluatedJavascript.contains("add(\"CIRCLE4\""))
        // The last camera update spans exactly the two marker positions, after addMarkers was
        // passed true: 39.9,116.3 is the southwest corner and 40.1,116.5 the northeast.
        val bounds = map.controller.lastCameraUpdate.bounds
        assertEquals(LatLng(39.9, 116.3), bounds.southwest)
        assertEquals(LatLng(40.1, 116.5), bounds.northeast)

        // Removing one overlay by id leaves the others in their order.
        map.removeOverlay(line.id)
        assertEquals(listOf("MARKER1", "MARKER2", "CIRCLE4"), map.controller.overlays.keys.toList())
        // clear empties the manager and the controller alike.
        map.clear()
        assertTrue(map.overlayManager.overlays.isEmpty())
        assertTrue(map.controller.overlays.isEmpty())
    }

    @Test
    fun zoomRangeApprovalNumbersAndDestroy() {
        // The range set on the delegate also reaches the controller, read back here as a
        // max-to-min pair.
        map.setMinZoomLevel(5f)
        map.setMaxZoomLevel(15f)
        assertEquals(5f, map.minZoomLevel)
        assertEquals(15f, map.maxZoomLevel)
        assertEquals(15f to 5f, map.controller.maxZoom to map.controller.minZoom)

        // These are the numbers before the page reports any.
        assertEquals("GS(2020)617号", map.siApprovalNumber)
        assertEquals("GS(2019)6379号", map.mcApprovalNumber)
        // A report from the page under the key si replaces the si number.
        JsBridge(app, map.listeners, map.overlayManager, map.camera, map.controller).onApprovalNumber("si", "GS(2024)1号")
        assertEquals("GS(2024)1号", map.siApprovalNumber)

        // One request counts once; after destroy a further request is not counted, and the
        // controller is marked destroyed.
        map.requestRender()
        assertEquals(1, map.controller.renderCount)
        map.destroy()
        map.requestRender()
        assertEquals(1, map.controller.renderCount)
        assertTrue(map.controller.destroyed)
    }

    @Test
    fun thePageMovesTheCameraAndATapOnADrawnMarkerIsTheApps() {
        val bridge = JsBridge(app, map.listeners, map.overlayManager, map.camera, map.controller)
        // The page reports zoom 25, which the camera stores as 20.
        bridge.onCameraChange(31.2, 121.5, 25f)
        assertEquals(LatLng(31.2, 121.5), map.cameraPosition.target)
        assertEquals(20f, map.cameraPosition.zoom)

        val marker = map.addMarker(MarkerOptions().position(LatLng(31.2, 121.5)))
        // The page reports where it drew the marker on screen, at 100,200.
        bridge.onMarkerDrawn(marker.id, 100f, 200f)
        // The tap at 104,203 falls near the drawn point and hits the marker; the one at 300,400
        // hits nothing, so onTouchEvent is true only for the first.
        val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 104f, 203f, 0)
        val miss = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300f, 400f, 0)
        assertSame(marker, map.overlayManager.hitTest(tap))
        assertTrue(map.onTouchEvent(tap))
        assertFalse(map.onTouchEvent(miss))
    }

    @Test
    fun aFilterEntryKeepsTheKeysItContains() {
        // A null filter keeps nothing. An entry keeps the keys it contains: MARKER12 contains
        // MARKER1, so MARKER1 is kept, while MARKER1 does not contain MARKER12, so MARKER12 may
        // go.
        assertTrue(OverlayManager.isRemovable(null, "MARKER1"))
        assertFalse(OverlayManager.isRemovable(arrayOf("MARKER12"), "MARKER1"))
        assertTrue(OverlayManager.isRemovable(arrayOf("MARKER1"), "MARKER12"))
    }
}
