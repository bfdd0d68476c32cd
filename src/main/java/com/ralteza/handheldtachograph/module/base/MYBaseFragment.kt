/*
 * Base fragment that applies the status bar and passes its page id to showInterstitialFragment
 * once the activity is created. showInterstitialAd either routes through an interstitial scene or
 * runs the follow-up action directly. reloadOnShow and refreshData both call w0.
 */
package com.ralteza.handheldtachograph.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ahzy.base.arch.BaseVMFragment
import com.ahzy.base.arch.BaseViewModel
import com.ralteza.handheldtachograph.commd.DeviceUtils
import com.ralteza.handheldtachograph.commd.showInterstitialFragment

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    private var pageId: String? = null
    open fun getPageId(): String? {
        return pageId
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    fun reloadOnShow(show: Boolean) {
        // Nothing happens when show is false.
        if (show) w0()
    }

    open fun refreshData() {
        w0()
    }

    /**
     * 显示插屏广告
     * @param show 是否显示插屏广告
     * @param adSwitch  跳转广告开关的sceneId
     * @param after 回到原界面执行的操作
     */
    fun showInterstitialAd(show: Boolean = false, adSwitch: String? = null, after: (() -> Unit)? = null) {
        // Both show and a non-empty scene id are required; otherwise after runs at once, so it is
        // invoked on either branch.
        if (show && !adSwitch.isNullOrEmpty()) {
            showInterstitialFragment(adSwitch, after)
        } else {
            after?.invoke()
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        DeviceUtils.applyStatusBar(requireActivity())
        showInterstitialFragment(getPageId())
    }
}
