/*
 * Base fragment that wires a TabLayout and a ViewPager2 found among a container's children.
 * Subclasses supply the container and the tab list. After the activity is created, setupTabs sets
 * the pager's adapter from the tabs, titles the tabs through a TabLayoutMediator, and on each
 * selection calls tabChangeCallback and then showInterstitialFragment with the tab page id.
 * getTabs is called again for the count, each page and each title, so it must return the same list
 * every time.
 */
package com.ralteza.handheldtachograph.module.base

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ahzy.base.arch.BaseVMFragment
import com.ahzy.base.arch.BaseViewModel
import com.google.android.material.tabs.TabLayout
import com.ralteza.handheldtachograph.commd.DeviceUtils
import com.ralteza.handheldtachograph.commd.showInterstitialFragment

/**
 * TabLayout + TabFragment 的通用基类。
 * 子类提供容器 View 和 Tab 列表，其余由基类完成。
 */
abstract class MYBaseTabFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    private var pageId: String? = null
    private var tabPageId: String? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: androidx.viewpager2.widget.ViewPager2? = null

    /** Tab 定义列表 */
    abstract fun getTabs(): List<Tab>

    /** 包含 TabLayout 和 ViewPager2 的容器 View */
    abstract fun getTabContainer(): FrameLayout


    /** Tab 数据类 */
    data class Tab(
        val text: String,
        var fragment: Fragment? = null,
    )

    open fun getTabPageId(): String? {
        return tabPageId
    }

    open fun getPageId(): String? {
        return pageId
    }

    /** 在容器的直接子 View 中按类型找到 TabLayout 和 ViewPager2，并完成绑定 */
    fun setupTabs() {
        // Only direct children are searched; if either view is missing, the method returns before
        // any adapter is set.
        for (i in 0 until getTabContainer().childCount) {
            val child = getTabContainer().get(i)
            when (child) {
                is TabLayout -> tabLayout = child
                is androidx.viewpager2.widget.ViewPager2 -> viewPager = child
            }
        }
        val tl = tabLayout ?: return
        val vp = viewPager ?: return

        // Keeping all pages alive needs at least one tab: with zero tabs this sets 0, which
        // ViewPager2 rejects with IllegalArgumentException.
        vp.offscreenPageLimit = getTabs().size
        vp.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(this@MYBaseTabFragment) {
            override fun getItemCount(): Int = getTabs().size
            // Every tab's fragment must be set before its page is created, or the !! throws
            // NullPointerException.
            override fun createFragment(position: Int): Fragment = getTabs()[position].fragment!!
        }

        com.google.android.material.tabs.TabLayoutMediator(tl, vp) { t, i ->
            t.text = getTabs().get(i).text
        }.attach()

        tl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {}

            override fun onTabSelected(p0: TabLayout.Tab?) {
                // A null tab falls back to position 0.
                val tab = getTabs().get(p0?.position ?: 0)
                tabChangeCallback.invoke(tab)
                showInterstitialFragment(getTabPageId())
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {}

        })
    }

    fun setTabArguments(index: Int,bundle: Bundle) {
        // The index must be in range. Setting arguments on a fragment that is already added with
        // its state saved throws IllegalStateException.
        getTabs()[index].fragment?.arguments = bundle
    }

    /**
     * The default callback does nothing.
     */
    var tabChangeCallback: (Tab) -> Unit = {}


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        DeviceUtils.applyStatusBar(requireActivity())
        showInterstitialFragment(getPageId())
        setupTabs()
    }

    override fun isFullScreen(): Boolean {
        return false
    }

}
