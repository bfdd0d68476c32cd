/*
 * Binding adapters that connect views declared in layouts to ad, login and VIP flows, and that run
 * a sliding panel, a looping video player, a time label and a web view. The three click adapters
 * each find the app's current FragmentActivity lazily through Koin, so the lookup happens only
 * when a click or callback needs it, not at bind time. The ad adapters check BypassUtil once, at
 * bind time, while the login adapter checks it on every click.
 */
@file:JvmName("BaseBindAadpterKt")

package com.ralteza.handheldtachograph.module.base

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Application
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import cn.jzvd.JzvdStd
import com.ahzy.common.AhzyApplication
import com.ahzy.common.AhzyLib
import com.ahzy.common.module.mine.vip.AhzyVipFragment
import com.ahzy.common.module.wechatlogin.AhzyLoginActivity
import com.ahzy.common.topon.InterstitialAdHelper
import com.ahzy.common.topon.RewardAdHelper
import com.ahzy.common.util.BypassUtil
import com.ralteza.handheldtachograph.module.mine.VipFragment
import org.koin.java.KoinJavaComponent
import toast.ToastUtil
import java.util.Locale

@BindingAdapter("bindAdInterClick", "bindAdInterAfter")
fun setAdInterClick(view: View, adSwitch: String, after: (() -> Unit)? = null) {
    // 当前栈顶的 Activity，首次使用时才获取
    val componentActivity = lazy {
        (KoinJavaComponent.inject<Application>(Application::class.java).value as AhzyApplication).currentActivity() as FragmentActivity
    }

    // When bypassed, after runs at once during binding and no click listener is set, so later
    // clicks do nothing here.
    if (BypassUtil.shouldBypass()) {
        after?.invoke()
        return
    }
    // Only views whose own context is a FragmentActivity get a listener; other views are left
    // without one.
    if (view.context is FragmentActivity) {
        view.setOnClickListener {
            // after is passed to both callbacks of show, so it runs on either path that show
            // reports.
            InterstitialAdHelper(
                componentActivity.value,
                "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID",
                adSwitch,
                {},
                {},
            ).show({ after?.invoke() }) {
                after?.invoke()
            }
        }
    }
}

@BindingAdapter("bindAdRewardClick", "bindAdRewardAfter")
fun setAdRewardClick(view: View, adSwitch: String, after: (() -> Unit)? = null) {
    // 当前栈顶的 Activity，首次使用时才获取
    val componentActivity = lazy {
        (KoinJavaComponent.inject<Application>(Application::class.java).value as AhzyApplication).currentActivity() as FragmentActivity
    }

    if (BypassUtil.shouldBypass()) {
        after?.invoke()
        return
    }

    // Unlike the interstitial adapter, this sets the listener without checking the view's context.
    view.setOnClickListener {
        RewardAdHelper(
            componentActivity.value,
            "YOUR_TOPON_REWARD_PLACEMENT_ID",
            adSwitch,
            {},
            {},
        ).show({ isRewarded ->
            if (isRewarded) {
                // after runs only when show reports a reward; otherwise the user just sees a
                // toast.
                after?.invoke()
            } else {
                ToastUtil.show(componentActivity.value, "还没有拿到奖励哦")
            }
        }, true) {
        }
    }
}

@BindingAdapter("bindLoginClick", "bindLoginAfterSuccess", "bindLoginAfterError")
fun setLoginClick(view: View, mIsGoVip: Boolean, afterSuccess: (() -> Unit)? = null, afterError: (() -> Unit)? = null) {
    // 当前栈顶的 Activity，首次使用时才获取
    val componentActivity = lazy {
        (KoinJavaComponent.inject<Application>(Application::class.java).value as AhzyApplication).currentActivity() as FragmentActivity
    }
    view.setOnClickListener {
        // This check runs at click time, so a login made after binding takes effect; a bypass or
        // an existing login skips the login screen.
        if (BypassUtil.shouldBypass() || AhzyLib.isLoggedIn(componentActivity.value)) {
            afterSuccess?.invoke()
            return@setOnClickListener
        }
        // A failed login only shows a toast; afterError is not called on that path.
        AhzyLoginActivity.start(
            componentActivity.value,
            "请先登陆",
            null,
            { ToastUtil.show(componentActivity.value, "登录失败") },
            {
                // After a successful login, mIsGoVip sends the user to the VIP screen, with
                // afterError and afterSuccess passed as its last two callbacks; otherwise
                // afterSuccess runs directly.
                if (mIsGoVip) {
                    AhzyVipFragment.start(componentActivity.value, VipFragment::class.java, null, null, { afterError?.invoke() }, { afterSuccess?.invoke() })
                } else {
                    afterSuccess?.invoke()
                }
            }
        )

    }

}

@BindingAdapter("bindShowMainDeleteLayout")
fun setShowMainDeleteLayout(frameLayout: LinearLayout, show: Boolean) {
    // 动画懒加载，只创建实际用到的那一个
    val slidUp = lazy {
        // measuredHeight is read when the animator is first built; for example, a 120px panel
        // slides from translationY 120 to 0 over 500 ms. An unmeasured panel has height 0 and
        // shows no motion.
        ObjectAnimator.ofFloat(frameLayout, "translationY", frameLayout.measuredHeight.toFloat(), 0f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The panel is made visible at the start so the slide-up can be seen from its
                    // first frame.
                    frameLayout.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            duration = 500
        }
    }
    val slidDown = lazy {
        ObjectAnimator.ofFloat(frameLayout, "translationY", 0f, frameLayout.measuredHeight.toFloat()).apply {
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The panel is hidden only after the 300 ms slide-down ends, so it leaves the
                    // screen before it stops taking space.
                    frameLayout.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
    }

    // Only the animator for the requested direction is built and started.
    if (show) {
        slidUp.value.start()
    } else {
        slidDown.value.start()
    }
}

@BindingAdapter("bindVideoPath")
fun setVideoPath(jzVideo: JzvdStd, path: String?) {
    // A null path leaves the player as it is.
    path ?: return
    jzVideo.setUp(path, "")
    // This is set after setUp, on its data source, so the clip restarts when it ends.
    jzVideo.jzDataSource.looping = true
    jzVideo.fullscreenButton.visibility = View.GONE
    jzVideo.titleTextView.visibility = View.GONE
    // Playback starts at once, with the fullscreen and title controls hidden.
    jzVideo.startVideo()
}

@BindingAdapter("bindVideoTime")
fun setVideoTime(textView: TextView, seconds: Long) {
    kotlin.runCatching {
        //把秒数格式化为 时:分:秒
        val H = seconds / 3600
        // For example, 3725 s gives H=1, M=2, S=5, shown as "01:02:05"; hours do not wrap, so
        // 360000 s shows "100:00:00".
        val M = seconds / 60 % 60
        val S = seconds % 60
        textView.text = "%02d:%02d:%02d".format(Locale.getDefault(), H, M, S)
    }.onFailure {
        // Any exception while formatting or setting the text falls back to a zero time.
        textView.text = "00:00:00"
    }
}

@BindingAdapter("bindWebView")
fun setWebView(webView: WebView, htmlPath: String) {
    webView.settings.apply {
        // JavaScript is enabled before loadUrl so that scripts run on the first load of htmlPath,
        // which must be a URL that loadUrl accepts.
        javaScriptEnabled = true
    }
    webView.loadUrl(htmlPath)
}
