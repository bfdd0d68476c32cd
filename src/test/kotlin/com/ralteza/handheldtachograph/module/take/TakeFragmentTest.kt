/*
 * Tests TakeFragment, the recording page, by playing the device's part through Robolectric shadows
 * and reflection. open grants permissions and starts the page. camera pulls the page's
 * CameraListener out of CameraView. place programs the page's geocoder and feeds a GPS fix to
 * LocationManager. drive runs one full recording: start, fix, countdown, stop, taken, save and end
 * fix. The tests then check what VideoHistory holds, and what the page keeps when location
 * permission is missing.
 */
package com.ralteza.handheldtachograph.module.take

import android.Manifest
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.media.MediaMetadataRetriever
import android.widget.TextView
import app.di.VideoHistory
import com.ahzy.base.util.ContainerActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import com.ralteza.handheldtachograph.AppReset
import com.ralteza.handheldtachograph.R
import com.ralteza.handheldtachograph.commd.LocationHelper
import com.ralteza.handheldtachograph.launch
import com.ralteza.handheldtachograph.rows
import com.ralteza.handheldtachograph.module.his.HisFragment
import com.ralteza.handheldtachograph.module.main.MainActivity
import com.ralteza.handheldtachograph.startedBy
import com.ralteza.handheldtachograph.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.Locale
import location.LocationClient

@RunWith(RobolectricTestRunner::class)
class TakeFragmentTest {
    @get:Rule
    val reset = AppReset()

    /**
     * Camera and audio are always granted; fine location is the default extra permission, and an
     * empty array leaves it out.
     */
    private fun open(vararg permissions: String = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)): TakeFragment {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, *permissions)
        val main = launch(MainActivity::class.java).get()
        TakeFragment.start(main)
        return (startedBy(main) as ContainerActivity).supportFragmentManager.fragments.single() as TakeFragment
    }

    /** The camera's side: what the device reports through the listener the page registers. */
    @Suppress("UNCHECKED_CAST")
    private fun camera(page: TakeFragment): CameraListener {
        // mListeners is a private field of CameraView; last() takes the listener added most
        // recently, which the tests expect to be the page's.
        val field = CameraView::class.java.getDeclaredField("mListeners").apply { isAccessible = true }
        return (field.get(page.binding.cameraView) as List<CameraListener>).last()
    }

    /** Android's location service reports a fix; its geocoder knows the place as [address], or knows none. */
    private fun place(page: TakeFragment, latitude: Double, address: String?) {
        // Two reflective steps reach the Geocoder that the page's LocationHelper uses, so its
        // shadow can be told what to answer.
        val client = LocationHelper::class.java.getDeclaredField("locationClient").apply { isAccessible = true }.get(page.viewModel.locationHelper)
        val geocoder = LocationClient::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(client) as Geocoder
        // A null address becomes an empty list, so the geocoder answers with no address at all.
        shadowOf(geocoder).setFromLocation(listOfNotNull(address).map { Address(Locale.CHINA).apply { setAddressLine(0, it) } })
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // Each fix uses the given latitude, a fixed longitude of 116.4, a speed of 12 and the
        // current time.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            longitude = 116.4
            speed = 12f
            time = System.currentTimeMillis()
        })
        ShadowLooper.idleMainLooper()
    }

    /** One drive as the camera reports it: started with a fix, stopped, taken, then saved with a fix at the end. */
    private fun drive(page: TakeFragment, name: String, millis: Long, from: String, to: String?): File {
        val camera = camera(page)
        // The file only needs to exist and be non-empty; its frame and duration come from the
        // shadow retriever registered below.
        val video = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(64)) }
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.absolutePath), 1_000_000, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // The duration is registered as a string of milliseconds, for example 7000 for the first
        // drive, and the test later expects mVideoTime to equal it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.absolutePath), MediaMetadataRetriever.METADATA_KEY_DURATION, "$millis")

        camera.onVideoRecordingStart()
        place(page, 39.9, from)
        assertEquals(true, page.viewModel.recording.value)
        // Advances the main looper's clock by two seconds, so the countdown has ticked at least
        // once.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(page.viewModel.countdownSeconds.value!! >= 1)
        // Saving while still recording is expected to be refused with a toast.
        page.saveRecording()
        assertEquals("请先停止录制！", ShadowToast.getTextOfLatestToast())

        camera.onVideoRecordingEnd()
        // VideoResult has a single private constructor that takes its inner Stub; both are built
        // by reflection, and the stub's file field is pointed at the test video.
        val result = VideoResult::class.java.declaredConstructors.single().apply { isAccessible = true }
            .newInstance(Class.forName("com.otaliastudios.cameraview.VideoResult\$Stub").getDeclaredConstructor().apply { isAccessible = true }.newInstance().also {
                it.javaClass.getDeclaredField("file").set(it, video)
            }) as VideoResult
        camera.onVideoTaken(result)
        // History size before this save, so the wait below detects this drive's entry.
        val saved = VideoHistory.history.size
        page.saveRecording()
        // The thumbnail is written on a background thread; then the page asks for the end place.
        until { page.viewModel.videoBean.mVideoPath == video.absolutePath }
        place(page, 40.0, to)
        until { VideoHistory.history.size > saved }
        assertEquals("录像保存成功,请在相册查看！", ShadowToast.getTextOfLatestToast())
        return video
    }

    @Test
    fun twoDrivesOnOnePageAreSavedEachWithItsOwnPlacesTimesDurationAndThumbnail() {
        val page = open()
        page.saveRecording()
        assertEquals("暂时没有录制数据", ShadowToast.getTextOfLatestToast())

        val first = drive(page, "first.mp4", 7000, "北京市东城区长安街1号", "北京市西城区金融街2号")
        // The second drive lasts 42000 ms and its end fix has no address, which exercises the
        // page's fallback text.
        val second = drive(page, "second.mp4", 42000, "北京市朝阳区建国路3号", null)

        // Destructuring takes the first two entries; the tests expect the two drives in the order
        // they were recorded.
        val (one, two) = VideoHistory.history
        assertEquals(listOf(first.absolutePath, second.absolutePath), listOf(one.mVideoPath, two.mVideoPath))
        assertEquals(listOf(7000L, 42000L), listOf(one.mVideoTime, two.mVideoTime))
        assertEquals(listOf("北京市东城区长安街1号", "北京市西城区金融街2号"), listOf(one.mStartLocation, one.mEndLocation))
        // Where the geocoder knows no address, the page's own words stand in.
        assertEquals(listOf("北京市朝阳区建国路3号", "暂没获取到位置信息"), listOf(two.mStartLocation, two.mEndLocation))
        assertTrue(File(one.mImagePath).length() > 0)
        assertNotEquals(one.mImagePath, two.mImagePath)
        // The start time is positive and not after the end; the next line checks that the second
        // drive starts no earlier than the first one ended.
        assertTrue(one.mStarTime in 1..one.mEndTime)
        assertTrue(one.mEndTime <= two.mStarTime && two.mStarTime <= two.mEndTime)

        // The history list shows where each drive began and ended.
        val main = launch(MainActivity::class.java).get()
        main.binding.tab2.performClick()
        ShadowLooper.idleMainLooper()
        val row = rows(main.supportFragmentManager.fragments.filterIsInstance<HisFragment>().single().binding.recyclerView)[0]
        assertEquals("起点：北京市东城区长安街1号", row.findViewById<TextView>(R.id.text_start)!!.text.toString())
        assertEquals("终点：北京市西城区金融街2号", row.findViewById<TextView>(R.id.send_start)!!.text.toString())
    }

    @Test
    fun withoutLocationARecordingStillKeepsItsStartTime() {
        // Only camera and audio are granted, with no location permission.
        val page = open(permissions = emptyArray())
        camera(page).onVideoRecordingStart()
        // The start time is set on recording start even though no fix can come; the start place
        // holds the page's fixed message instead of an address.
        assertNotEquals(0L, page.viewModel.videoBean.mStarTime)
        assertEquals("此次定位权限为开启", page.viewModel.videoBean.mStartLocation)
    }
}
