package com.ralteza.handheldtachograph.module.take

import android.Manifest
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.media.MediaMetadataRetriever
import app.di.VideoHistory
import com.ahzy.base.util.ContainerActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import com.ralteza.handheldtachograph.AppReset
import com.ralteza.handheldtachograph.launch
import com.ralteza.handheldtachograph.module.main.MainActivity
import com.ralteza.handheldtachograph.startedBy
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

@RunWith(RobolectricTestRunner::class)
class TakeFragmentTest {
    @get:Rule
    val reset = AppReset()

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
        val field = CameraView::class.java.getDeclaredField("mListeners").apply { isAccessible = true }
        return (field.get(page.binding.cameraView) as List<CameraListener>).last()
    }

    private fun place(latitude: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            longitude = 116.4
            speed = 12f
            time = System.currentTimeMillis()
        })
        ShadowLooper.idleMainLooper()
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun aStoppedRecordingIsSavedWithThumbnailDurationAndTimesAndTheGuardsSpeak() {
        val page = open()
        page.saveRecording()
        assertEquals("暂时没有录制数据", ShadowToast.getTextOfLatestToast())

        val camera = camera(page)
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "drive.mp4").apply { writeBytes(ByteArray(64)) }
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.absolutePath), 1_000_000, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.absolutePath), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")

        camera.onVideoRecordingStart()
        place(39.9)
        assertEquals(true, page.viewModel.recording.value)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(page.viewModel.countdownSeconds.value!! >= 1)
        page.saveRecording()
        assertEquals("请先停止录制！", ShadowToast.getTextOfLatestToast())

        camera.onVideoRecordingEnd()
        val result = VideoResult::class.java.declaredConstructors.single().apply { isAccessible = true }
            .newInstance(Class.forName("com.otaliastudios.cameraview.VideoResult\$Stub").getDeclaredConstructor().apply { isAccessible = true }.newInstance().also {
                it.javaClass.getDeclaredField("file").set(it, video)
            }) as VideoResult
        camera.onVideoTaken(result)
        page.saveRecording()
        // The thumbnail is written on a background thread; then the page asks for the end place.
        until { page.viewModel.videoBean.mVideoPath.isNotEmpty() }
        place(40.0)
        until { VideoHistory.history.isNotEmpty() }

        assertEquals("录像保存成功,请在相册查看！", ShadowToast.getTextOfLatestToast())
        val saved = VideoHistory.history.single()
        assertEquals(video.absolutePath, saved.mVideoPath)
        assertEquals(5000L, saved.mVideoTime)
        assertTrue(File(saved.mImagePath).length() > 0)
        assertNotEquals(0L, saved.mStarTime)
        assertTrue(saved.mEndTime >= saved.mStarTime)
    }

    @Test
    fun withoutLocationARecordingStillKeepsItsStartTime() {
        val page = open(permissions = emptyArray())
        camera(page).onVideoRecordingStart()
        assertNotEquals(0L, page.viewModel.videoBean.mStarTime)
        assertEquals("此次定位权限为开启", page.viewModel.videoBean.mStartLocation)
    }
}
