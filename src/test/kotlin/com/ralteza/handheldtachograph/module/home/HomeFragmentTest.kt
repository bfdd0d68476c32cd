/*
 * Tests HomeFragment inside MainActivity. One entry opens a TipsFragment page in a
 * ContainerActivity that shows a title and loads a bundled HTML asset. The record entry first
 * shows a tip dialog; once the dialog's action has been tapped, it starts the TakeFragment page
 * directly.
 */
package com.ralteza.handheldtachograph.module.home

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ahzy.base.util.ContainerActivity
import com.ralteza.handheldtachograph.AppReset
import com.ralteza.handheldtachograph.launch
import com.ralteza.handheldtachograph.module.main.MainActivity
import com.ralteza.handheldtachograph.module.take.TakeFragment
import com.ralteza.handheldtachograph.startedBy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule
    val reset = AppReset()

    /**
     * Assumes the main screen's manager holds exactly one fragment, the home page. With a dialog
     * also attached, single() would throw, which is why the dialog below is looked up by type.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.single() as HomeFragment

    @Test
    fun aTipEntryOpensItsPageWithTitleAndBackLeavesIt() {
        val main = launch(MainActivity::class.java).get()
        home(main).binding.tvAppVersion.performClick()
        val page = startedBy(main) as ContainerActivity
        val tips = page.supportFragmentManager.fragments.single() as TipsFragment
        val root = tips.binding.root as ViewGroup
        // Child 1 of the tips root is taken as the title and child 0 as the back button.
        assertEquals("车辆状况检查", (root.getChildAt(1) as TextView).text.toString())
        assertEquals("file:///android_asset/html1.html", shadowOf(tips.binding.webView).lastLoadedUrl)
        // The first tap installs the leaving handler, the next leaves.
        root.getChildAt(0).performClick()
        root.getChildAt(0).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theRecordEntryShowsTheTipDialogWhoseActionClosesItAndArmsTheCameraPage() {
        val main = launch(MainActivity::class.java).get()
        // The record entry is found by position: the first child of the root's first child.
        val record = ((home(main).binding.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0)
        record.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(dialog.dialog!!.isShowing)
        dialog.requireView().findViewById<TextView>(com.ralteza.handheldtachograph.R.id.action)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
        // The second tap is expected to show no dialog and to start the ContainerActivity holding
        // TakeFragment.
        record.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(TakeFragment::class.java.name, next.getStringExtra(ContainerActivity.FRAGMENT))
    }
}
