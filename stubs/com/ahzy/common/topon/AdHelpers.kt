// Stand-ins for the maker's ad service (com.ahzy.common.topon): no ad is shown here. An
// interstitial reports closed at once; a rewarded ad reports the reward granted, so the caller's
// follow-up runs.
package com.ahzy.common.topon

import androidx.core.app.ComponentActivity
import androidx.fragment.app.FragmentActivity

class ATInterstitialAdHelper(
    activity: ComponentActivity, placementId: String, adSwitch: String, onLoaded: () -> Unit, onFailed: () -> Unit,
) {
    fun show(closedCallback: () -> Unit, failCallback: () -> Unit) = closedCallback()
}

class InterstitialAdHelper(
    activity: FragmentActivity, placementId: String, adSwitch: String, onLoaded: () -> Unit, onFailed: () -> Unit,
) {
    fun show(closedCallback: () -> Unit, failCallback: () -> Unit) = closedCallback()
}

class ATRewardedHelper(
    activity: FragmentActivity, placementId: String, adSwitch: String, onLoaded: () -> Unit, onFailed: () -> Unit,
) {
    fun show(closeCallback: (Boolean) -> Unit, rewardedFailCallback: () -> Unit) = closeCallback(true)
}

class RewardAdHelper(
    activity: FragmentActivity, placementId: String, adSwitch: String, onLoaded: () -> Unit, onFailed: () -> Unit,
) {
    fun show(closeCallback: (Boolean) -> Unit, showLoading: Boolean, rewardedFailCallback: () -> Unit) = closeCallback(true)
}
