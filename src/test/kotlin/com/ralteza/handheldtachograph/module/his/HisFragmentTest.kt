/*
 * Tests the history tab (HisFragment) against VideoHistory. Two VideoBeans are added through
 * addHistory, MainActivity is opened on tab2, and the test checks the rows, a play tap, edit-mode
 * deletion and select-all deletion. confirmDelete taps the delete button and the action in the
 * confirmation dialog it shows. restart runs the AppReset rule's after step and the application's
 * onCreate again, then returns VideoHistory.history, so each deletion is checked both in the view
 * model and in what a new start loads.
 */
package com.ralteza.handheldtachograph.module.his

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.di.VideoHistory
import com.ahzy.base.util.ContainerActivity
import com.ahzy.common.data.bean.AhzyGlobalLiveData
import com.ahzy.common.data.bean.User
import com.ralteza.handheldtachograph.AppReset
import com.ralteza.handheldtachograph.R
import com.ralteza.handheldtachograph.data.bean.VideoBean
import com.ralteza.handheldtachograph.launch
import com.ralteza.handheldtachograph.rows
import com.ralteza.handheldtachograph.module.main.MainActivity
import com.ralteza.handheldtachograph.module.play.PlayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HisFragmentTest {
    @get:Rule
    val reset = AppReset()

    /**
     * Start and end are 60_000 ms apart, matching mVideoTime; the second entry starts 100_000 ms
     * after the first.
     */
    private val first = VideoBean(mStartLocation = "起点一", mEndLocation = "终点一", mStarTime = 1_700_000_000_000, mEndTime = 1_700_000_060_000, mVideoTime = 60_000, mVideoPath = "/v/1.mp4")
    private val second = VideoBean(mStartLocation = "起点二", mEndLocation = "终点二", mStarTime = 1_700_000_100_000, mEndTime = 1_700_000_160_000, mVideoTime = 60_000, mVideoPath = "/v/2.mp4")

    private fun history(): Pair<MainActivity, HisFragment> {
        // Added first, then second; the test expects rows[0] to show the first, so the list keeps
        // this order.
        with(VideoHistory) { first.addHistory(); second.addHistory() }
        val main = launch(MainActivity::class.java).get()
        main.binding.tab2.performClick()
        ShadowLooper.idleMainLooper()
        return main to main.supportFragmentManager.fragments.filterIsInstance<HisFragment>().single()
    }

    private fun confirmDelete(main: MainActivity) {
        (main.binding.deleteLayout.getChildAt(1)).performClick()
        ShadowLooper.idleMainLooper()
        // single() fails unless exactly one dialog fragment is attached after the tap.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.action)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The app as it starts again: a new start reads the saved history. */
    private fun restart(): List<VideoBean> {
        reset.after()
        RuntimeEnvironment.getApplication().onCreate()
        return VideoHistory.history
    }

    @Test
    fun deletingTheSelectedEntryLeavesTheOtherAlsoAfterARestartAndAnEntryPlays() {
        val (main, his) = history()
        val rows = rows(his.binding.recyclerView)
        assertEquals(2, rows.size)
        assertEquals("起点：起点一", rows[0].findViewById<TextView>(R.id.text_start)!!.text.toString())
        rows[1].performClick()
        val play = shadowOf(main).nextStartedActivity
        assertEquals(PlayFragment::class.java.name, play.getStringExtra(ContainerActivity.FRAGMENT))
        assertEquals("/v/2.mp4", play.getStringExtra(PlayFragment.VIDEO_PATH_KEY))

        ((his.binding.root as ViewGroup).getChildAt(2)).performClick() // 编辑
        // In edit mode the test expects a row tap to mark the row for deletion instead of starting
        // playback.
        rows[0].performClick()
        confirmDelete(main)
        assertEquals(listOf("/v/2.mp4"), his.viewModel.videoList.value!!.map { it.mVideoPath })
        assertEquals(listOf("/v/2.mp4"), restart().map { it.mVideoPath })
    }

    @Test
    fun selectAllThenDeleteOnAReopenedMainScreenEmptiesTheListAndShowsTheEmptyState() {
        // The main screen was left once (back finishes it) and is opened again in the same process.
        val left = launch(MainActivity::class.java).pause().stop().destroy().get().viewModel
        // Publishes a user after the first MainActivity was destroyed and reads what that screen's
        // model holds. It then clears the global value, so the rest of the test runs with no user.
        AhzyGlobalLiveData.oAhzyUserLiveData.value = User("司机")
        val heard = left.getUserLiveData().value
        AhzyGlobalLiveData.oAhzyUserLiveData.value = null
        assertNull(heard) // the closed screen's model no longer follows the user
        val (main, his) = history()
        ((his.binding.root as ViewGroup).getChildAt(2)).performClick() // 编辑
        main.binding.selectButton.performClick()
        confirmDelete(main)
        assertEquals(emptyList<VideoBean>(), his.viewModel.videoList.value)
        // Child 5 of the root is taken, by position, as the empty-state view.
        assertEquals(View.VISIBLE, (his.binding.root as ViewGroup).getChildAt(5).visibility)
        assertEquals(View.GONE, his.binding.recyclerView.visibility)
        assertEquals(emptyList<VideoBean>(), restart())
    }
}
