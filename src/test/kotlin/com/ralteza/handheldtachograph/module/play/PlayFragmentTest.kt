/*
 * Tests PlayFragment in its ContainerActivity. open starts the page either through
 * PlayFragment.navigate with a path and a title, or, for null, with no arguments. With a path, the
 * view model, the binding and the player must all carry it, and onClickBack finishes the page.
 * Without a path, the page shows an error toast and closes.
 */
package com.ralteza.handheldtachograph.module.play

import android.widget.TextView
import com.ahzy.base.util.ContainerActivity
import com.ralteza.handheldtachograph.AppReset
import com.ralteza.handheldtachograph.launch
import com.ralteza.handheldtachograph.module.main.MainActivity
import com.ralteza.handheldtachograph.startedBy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlayFragmentTest {
    @get:Rule
    val reset = AppReset()

    private fun open(path: String?): ContainerActivity {
        val main = launch(MainActivity::class.java).get()
        if (path == null) com.ahzy.base.util.IntentHelper.with(main).startFragment(PlayFragment::class.java)
        else PlayFragment.navigate(main, path, "2024年01月02日 03-04-05")
        return startedBy(main) as ContainerActivity
    }

    @Test
    fun thePlayerPageGetsItsPathAndTitleThroughTheFrameworkAndBackLeavesIt() {
        val page = open("/sdcard/video/1.mp4")
        val fragment = page.supportFragmentManager.fragments.single() as PlayFragment
        // Both the view model and the fragment itself are set on the binding as data-binding
        // variables.
        assertSame(fragment.viewModel, fragment.binding.vm)
        assertSame(fragment, fragment.binding.page)
        assertEquals("/sdcard/video/1.mp4", fragment.viewModel.videoPath.value)
        assertEquals("/sdcard/video/1.mp4", fragment.binding.jzvd.jzDataSource.currentUrl.toString())
        val title = (fragment.binding.root as android.view.ViewGroup).getChildAt(2) as TextView
        assertEquals("2024年01月02日 03-04-05", title.text.toString())
        assertFalse(page.isFinishing)
        // Goes through BaseVMFragment.onClickBack. The test expects onBackPressed(true) to return
        // false here, so finishPage finishes the activity that holds the page.
        fragment.onClickBack()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aMissingPathSaysSoAndClosesThePage() {
        val page = open(null)
        // Runs posted main-thread work before the toast and the finishing state are read.
        ShadowLooper.idleMainLooper()
        assertEquals("播放出错！", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }
}
