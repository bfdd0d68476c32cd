/*
 * Starts the app at SplashActivity and follows the screens it opens, through launch and startedBy
 * from the test support. On a first run the splash leads to the guide; a tap there finishes it,
 * opens MainActivity and stores that the guide was seen. With that flag already stored, the splash
 * goes straight to MainActivity, whose tabs swap the visible fragment.
 */
package com.ralteza.handheldtachograph

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ahzy.base.util.ContainerActivity
import com.ralteza.handheldtachograph.module.guide.GuideFragment
import com.ralteza.handheldtachograph.module.his.HisFragment
import com.ralteza.handheldtachograph.module.home.HomeFragment
import com.ralteza.handheldtachograph.module.main.MainActivity
import com.ralteza.handheldtachograph.module.mine.MineFragment
import com.ralteza.handheldtachograph.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import prefs.SP_NAME

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val reset = AppReset()

    /**
     * These are the classes of the visible fragments, which tell which tab page is showing.
     */
    private fun shown(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }

    @Test
    fun firstRunShowsTheGuideAndItsTapLeadsToTheMainScreen() {
        // The splash is launched, then whatever it started; on a first run that is a container
        // holding only the guide.
        val guide = startedBy(launch(SplashActivity::class.java).get()) as ContainerActivity
        val fragment = guide.supportFragmentManager.fragments.single() as GuideFragment
        // Taps the first pager page; idling the main looper runs the work the tap posts.
        fragment.binding.viewPager.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(guide.isFinishing)
        assertEquals(MainActivity::class.java, startedBy(guide).javaClass)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean(GuideFragment.GUIDE_SEEN_KEY, false))
    }

    @Test
    fun laterRunsOpenTheMainScreenWhoseTabsSwitchItsPages() {
        // commit writes at once, so the flag is stored before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(GuideFragment.GUIDE_SEEN_KEY, true).commit()
        val main = startedBy(launch(SplashActivity::class.java).get()) as MainActivity
        assertEquals(listOf(HomeFragment::class.java), shown(main))
        // A click on the tab view and a direct onTabSelected call with index 2 both switch the
        // page.
        main.binding.tab2.performClick()
        assertEquals(listOf(HisFragment::class.java), shown(main))
        main.onTabSelected(2, "mine")
        assertEquals(listOf(MineFragment::class.java), shown(main))
    }
}
