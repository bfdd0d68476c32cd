// Stand-in for the maker's sign-in service (com.ahzy.common): the login page's view model. The
// agreement box toggles; a login goes to the sign-in stand-in, which refuses.
package com.ahzy.common.module.wechatlogin

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.data.bean.LoginChannel
import com.ahzy.common.module.base.AhzyViewModel

open class WeChatLoginViewModel(app: Application) : AhzyViewModel(app) {

    private val isAgree = MutableLiveData(false)
    private val appIcon = MutableLiveData<Int>(app.applicationInfo.icon)

    /** Whether the user agreed to the terms. */
    fun V(): MutableLiveData<Boolean> = isAgree

    /** The app's icon. */
    fun T(): MutableLiveData<Int> = appIcon

    /** The channels one can log in with. */
    fun S(): List<LoginChannel> = listOf(LoginChannel.WECHAT)

    /** Toggles the agreement box. */
    fun X(view: View) {
        isAgree.value = isAgree.value != true
    }

    /** Logs in through [channel]: the sign-in stand-in refuses. */
    fun Y(channel: LoginChannel) {
        AhzyLoginActivity.start(activity = null, tip = channel.name, failCallback = {
            Toast.makeText(getContext(), "登录失败", Toast.LENGTH_SHORT).show()
        }, successCallback = {})
    }
}
