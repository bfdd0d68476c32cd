/*
 * Shows a full-width pager of guide images in which tapping an image moves to the next page. On
 * the last image it stores a seen flag and opens either the VIP screen or the main screen,
 * depending on a remote switch, then closes itself. onActivityCreated binds the page and view
 * model before building the pager. Page moves update the view model's lastPageState.
 */
package com.ralteza.handheldtachograph.module.guide

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.ahzy.base.util.IntentHelper
import com.ahzy.common.util.SwitchConfig
import com.ralteza.handheldtachograph.R
import com.ralteza.handheldtachograph.databinding.FragmentGuideBinding
import com.ralteza.handheldtachograph.module.base.MYBaseFragment
import com.ralteza.handheldtachograph.module.main.MainActivity
import com.ralteza.handheldtachograph.module.mine.VipFragment
import com.qmuiteam.qmui.widget.QMUIPagerAdapter

import util.putSpValue

import org.koin.androidx.viewmodel.ext.android.viewModel

import ui.ActivityStyle

class GuideFragment : MYBaseFragment<FragmentGuideBinding, GuideVm>(), GuideVm.ViewModelAction {

    private val guideVm: GuideVm by viewModel()

    override fun getViewModel(): GuideVm {
        return guideVm
    }

    /**
     * Only one drawable is listed, so the pager has a single page and the first tap already takes
     * the last-page branch.
     */
    private val guideImageIds = arrayOf(
        R.drawable.ic_guide_ssssss
    )

    fun setupViewPager() {
        // The limit is one less than the page count, so the other pages stay built; with one image
        // the value is 0.
        getBinding().viewPager.offscreenPageLimit = guideImageIds.size - 1
        getBinding().viewPager.adapter = object : QMUIPagerAdapter() {
            // Creates a bare image view and attaches it to the container; populate later fills it
            // for the given position.
            override fun hydrate(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(requireContext())
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                container.addView(imageView)
                return imageView
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            override fun populate(container: ViewGroup, item: Any, position: Int) {
                // The item is the view returned by hydrate, so the cast holds.
                val imageView = item as ImageView
                imageView.setImageDrawable(requireContext().getDrawable(guideImageIds[position]))
                imageView.setOnClickListener {
                    // 点击引导页，切换下一页
                    goToNextPage(imageView)
                }
            }

            override fun destroy(container: ViewGroup, position: Int, item: Any) {
                (item as? ImageView)?.let { container.removeView(it) }
            }

            override fun getCount(): Int {
                return guideImageIds.size
            }

            // Pages use the view itself as their key object, so identity equality matches them.
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }

        }
    }

    fun goToNextPage(view: View) {
        // For example, with one image, currentItem 0 equals size − 1 = 0, so this branch is taken.
        if (getBinding().viewPager.currentItem == guideImageIds.size - 1) {
            // 已是最后一页，进入会员页或主界面
            putSpValue(this, GUIDE_SEEN_KEY, true)
            val config = SwitchConfig
            // The VIP screen opens only when the switch is enabled and GUIDE_SHOW_KEY is on;
            // otherwise the main screen opens.
            if (config.isEnabled() && config.isOn(GUIDE_SHOW_KEY)) {
                VipFragment.start(requireActivity(), true)
            } else {
                MainActivity.navigateTo(this)
            }
            // Closes the guide after the next screen has been started.
            finishPage()
        } else {
            getBinding().viewPager.currentItem += 1
            // For example, with three images, moving from page 1 to page 2 sets this to true.
            getViewModel().lastPageState.value = getBinding().viewPager.currentItem == guideImageIds.lastIndex
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityStyle.apply(requireActivity())
        getViewModel().setViewModelAction(this)
        getBinding().page = this
        getBinding().viewModel = getViewModel()
        // Lets the binding observe lastPageState and update the layout when it changes.
        getBinding().lifecycleOwner = this@GuideFragment
        // Runs last, after the binding fields are set, so page clicks already have a bound page
        // and view model.
        setupViewPager()
    }

    override fun isFullScreen() = false

    companion object {
        fun start(context: Any) {
            IntentHelper.with(context).startFragment(GuideFragment::class.java)
        }

        const val GUIDE_SEEN_KEY = "guide_show_sssss"
        const val GUIDE_SHOW_KEY = "guide_show"
    }
}
