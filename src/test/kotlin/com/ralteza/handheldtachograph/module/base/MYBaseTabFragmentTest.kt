/*
 * Exercises MYBaseTabFragment through TwoTabsFragment, a small subclass that supplies two tab
 * entries, a GuideVm and a FrameLayout root. It adds a TabLayout at index 0 and a ViewPager2 at
 * index 1 to that root. The test opens the page in a ContainerActivity, checks the labels, selects
 * the second tab and expects the pager and tabChangeCallback to follow. It then hides the page
 * behind a back-stack entry and pops it, so the view is rebuilt while the fragment and its tab
 * list survive, and finally removes the page.
 */
package com.ralteza.handheldtachograph.module.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.ahzy.base.util.ContainerActivity
import com.ahzy.base.util.IntentHelper
import com.google.android.material.tabs.TabLayout
import com.ralteza.handheldtachograph.AppReset
import com.ralteza.handheldtachograph.databinding.FragmentTabPageBinding
import com.ralteza.handheldtachograph.launch
import com.ralteza.handheldtachograph.module.guide.GuideVm
import com.ralteza.handheldtachograph.module.main.MainActivity
import com.ralteza.handheldtachograph.startedBy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** An example tabbed page: two tabs over a TabLayout and a ViewPager2. */
class TwoTabsFragment : MYBaseTabFragment<FragmentTabPageBinding, GuideVm>() {
    /**
     * Held by the fragment instance, so the same page Fragment objects are reused when the view is
     * rebuilt; the test later checks tabs[1]'s fragment directly.
     */
    private val tabs = listOf(Tab("一", Fragment()), Tab("二", Fragment()))
    val selected = mutableListOf<String>()
    private val pagerId = View.generateViewId() // as a layout's id, kept when the view is made again

    override fun getViewModel() = ViewModelProvider(this)[GuideVm::class.java]
    override fun getTabs() = tabs
    /**
     * The cast assumes the binding's root is a FrameLayout; any other root throws
     * ClassCastException.
     */
    override fun getTabContainer() = binding.root as FrameLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTabContainer().addView(TabLayout(requireContext()))
        // Adding order matters: the test reads child 0 as the TabLayout and child 1 as the
        // ViewPager2.
        getTabContainer().addView(ViewPager2(requireContext()).apply { id = pagerId })
        // Appends each reported tab's text, so selected records the callback's calls in order.
        tabChangeCallback = { selected += it.text }
    }
}

@RunWith(RobolectricTestRunner::class)
class MYBaseTabFragmentTest {
    @get:Rule
    val reset = AppReset()

    @Test
    fun aTabShowsItsPage() {
        val main = launch(MainActivity::class.java).get()
        IntentHelper.with(main).startFragment(TwoTabsFragment::class.java)
        val page = (startedBy(main) as ContainerActivity).supportFragmentManager.fragments.filterIsInstance<TwoTabsFragment>().single()
        val tabs = page.getTabContainer().getChildAt(0) as TabLayout
        val pager = page.getTabContainer().getChildAt(1) as ViewPager2
        assertEquals(listOf("一", "二"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        assertEquals(1, pager.currentItem)
        assertEquals(listOf("二"), page.selected)

        // Another page covers the tabs and goes back: the tabs' view is made again over the same pages.
        val screen = page.parentFragmentManager
        // Replacing the container that holds the page's view, with a back-stack entry, destroys
        // that view but keeps the fragment, so popping builds a new view for the same instance.
        screen.beginTransaction().replace((page.requireView().parent as View).id, Fragment()).addToBackStack(null).commit()
        ShadowLooper.idleMainLooper()
        screen.popBackStack()
        ShadowLooper.idleMainLooper()
        (page.getTabContainer().getChildAt(1) as ViewPager2).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        ShadowLooper.idleMainLooper()
        assertTrue(page.getTabs()[1].fragment!!.isResumed)
        // Closing the tabs closes their pages with them.
        screen.beginTransaction().remove(page).commitNow()
        assertEquals(emptyList<Fragment>(), screen.fragments)
    }
}
