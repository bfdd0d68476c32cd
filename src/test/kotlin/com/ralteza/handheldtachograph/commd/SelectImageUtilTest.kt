/*
 * Follows selectImage on MainActivity from the permission check to the copies it hands back. With
 * isSelect stored and no image permission, it shows the refusal toast and starts nothing. Once the
 * permission is granted and the picker's 0.6 s guard has passed, it starts the picker. The test
 * then plays the picker's answer by calling the result listener held in SelectorProviders, and
 * waits for the copies with until.
 */
package com.ralteza.handheldtachograph.commd

import android.Manifest
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.ralteza.handheldtachograph.AppReset
import com.ralteza.handheldtachograph.commd.SelectImageUtil.selectImage
import com.ralteza.handheldtachograph.launch
import com.ralteza.handheldtachograph.until
import com.ralteza.handheldtachograph.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import prefs.SP_NAME
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SelectImageUtilTest {
    @get:Rule
    val reset = AppReset()

    @Test
    fun aRefusalSendsTheUserToTheSettingsAndEachAllowedPickReachesTheCacheAsItsOwnCopy() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launch(MainActivity::class.java).get()
        // The isSelect flag is stored as true before the first call, which then takes the refusal
        // branch.
        app.getSharedPreferences(SP_NAME, 0).edit().putBoolean("isSelect", true).commit()
        activity.selectImage { }
        assertEquals("权限已被拒绝请手动设置权限", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The picker ignores a call within 0.6 s of the last one; Robolectric's clock starts at 0.1 s.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        var copies: List<String>? = null
        // The picker is started as an activity; its result arrives through the listener called
        // below.
        activity.selectImage { copies = it }
        assertNotNull(shadowOf(activity).nextStartedActivity)

        val gallery = File(app.filesDir, "DCIM").apply { mkdirs() }
        // As Android 10+ serves them: content URIs of the media store, beside the file's own path.
        val picks = listOf("front.jpg", "rear.jpg", "map.png").mapIndexed { i, name ->
            val file = File(gallery, name).apply { writeText(name) }
            // The first two picks carry content URIs as their path and the file as realPath, and
            // the third carries a plain path; all three must come back as copies.
            LocalMedia().apply {
                path = if (i < 2) "content://media/external/images/media/${i + 1}" else file.path
                realPath = file.path
                fileName = name
            }
        }
        // The picker, once the user has chosen, hands its result to the listener it was given.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(picks))
        // until idles the looper and gives up after 5 s, leaving copies null.
        until { copies != null }

        // Each copy keeps its pick's name and content, in pick order, and the copies are placed in
        // uri_file under the cache.
        val files = copies!!.map(::File)
        assertEquals(listOf("front.jpg", "rear.jpg", "map.png"), files.map { it.name })
        assertEquals(listOf("front.jpg", "rear.jpg", "map.png"), files.map { it.readText() })
        assertEquals(File(app.cacheDir, "uri_file"), files[0].parentFile)
    }
}
