/*
 * Extension functions that decide whether to show ads, and that run the login and VIP flows from a
 * fragment or an activity. A null switch key makes each nullable-switch variant return at once.
 * The native-ad helper hides its view whenever its gating checks fail. goLogin can hand a
 * successful login on to goVip, so the caller's callbacks run only after both steps. The
 * interstitial and rewarded helpers pass only the close event back to the caller, and their
 * failure lambdas are empty.
 */
package com.ralteza.handheldtachograph.commd

import android.view.View
import androidx.core.app.ComponentActivity
import androidx.fragment.app.Fragment
import com.ahzy.common.AhzyLib
import com.ahzy.common.module.mine.vip.AhzyVipFragment
import com.ahzy.common.module.wechatlogin.AhzyLoginActivity
import com.ahzy.common.topon.ATInterstitialAdHelper
import com.ahzy.common.topon.ATRewardedHelper
import com.ahzy.common.util.AdSwitchUtil
import com.ahzy.topon.module.nativee.NativeAdHelper2
import com.anythink.nativead.api.ATNativeAdView
import com.ralteza.handheldtachograph.module.mine.VipFragment
import util.ToastUtil

/**
 * A null adSwitch returns without touching the view, so the view keeps its current visibility; the
 * view is set to GONE only when a check fails.
 */
fun Fragment.showNativeAd(adSwitch: String?, view: ATNativeAdView, width: Int? = null, height: Int? = null) {
    val flowSwitch = adSwitch ?: return
    if (AdSwitchUtil.isAdSwitchOn(flowSwitch) && AdSwitchUtil.isShowAd() && !AhzyLib.isVip(this.requireActivity())) {
        val nativeAdHelper2 = NativeAdHelper2(this.requireActivity())
        // The size is passed only when both values are non-null and non-zero. For example, width
        // 300 with height 0 falls back to the two-argument show.
        if (width != null && height != null && width != 0 && height != 0)
            nativeAdHelper2.show(AdKeys.Native, view, width, height)
        else
            nativeAdHelper2.show(AdKeys.Native, view)
    } else
        view.visibility = View.GONE
}


/**
 * When login can be skipped or the user is already VIP, callSuccess runs immediately and goVip is
 * never reached. If login fails, a toast is shown and neither callback runs.
 */
fun Fragment.goLogin(mIsGoVip: Boolean = true, callSuccess: () -> Unit = {}, callError: () -> Unit = {}) {
    if (!AdSwitchUtil.canSkipLogin() && !AhzyLib.isVip(this.requireActivity())) {
        AhzyLoginActivity.start(this.requireActivity(), "请先登陆",
            failCallback = {
                ToastUtil.show(this, "登录失败")
            },
            successCallback = {
                if (mIsGoVip)
                    goVip(callSuccess, callError)
                else
                    callSuccess.invoke()
            })
    } else {
        callSuccess.invoke()
    }
}

/**
 * callError is reached only through the VIP screen's fail callback, and callSuccess only through
 * its success callback.
 */
fun Fragment.goVip(callSuccess: () -> Unit, callError: () -> Unit) {
    println("goVip started")
    AhzyVipFragment.start(this.requireActivity(), vipFragment = VipFragment::class.java,
        goVipFailCallback = {
            println("goVip failCallback invoked")
            callError.invoke()
        },
        goVipSuccessCallback = {
            println("goVip successCallback invoked")
            callSuccess.invoke()
        })
}

/**
 * The second lambda passed to show is empty, so only the close event reaches the caller.
 */
fun ComponentActivity.showInterstitialActivity(adSwitch: String?, mAdCallbackClosed: (() -> Unit)? = null) {
    val flowSwitch = adSwitch ?: return
    ATInterstitialAdHelper(this, AdKeys.Interstitial, flowSwitch, {}, {})
        .show({ mAdCallbackClosed?.invoke() }) {

        }
}

/**
 * Same as the activity variant, except that it uses the fragment's host activity as the context.
 */
fun Fragment.showInterstitialFragment(adSwitch: String?, mAdCallbackClosed: (() -> Unit)? = null) {
    val flowSwitch = adSwitch ?: return
    ATInterstitialAdHelper(this.requireActivity(), AdKeys.Interstitial, flowSwitch, {}, {})
        .show({ mAdCallbackClosed?.invoke() }) {

        }
}


/**
 * The close flag decides the outcome: true invokes mAdCallbackClosed, while false only shows a
 * toast. Failures run the empty rewardedFailCallback, so no caller callback fires.
 */
fun Fragment.showReward(adSwitch: String, mAdCallbackClosed: (() -> Unit)? = null) {
    ATRewardedHelper(this.requireActivity(), AdKeys.Reward, adSwitch, {}, {})
        .show(closeCallback = {
            if (it) {
                mAdCallbackClosed?.invoke()
            } else {
                ToastUtil.show(this, "还没有拿到奖励哦")
            }
        }, rewardedFailCallback = {

        })
}
