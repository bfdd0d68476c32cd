// Stand-in for the maker's framework (com.ahzy.common.data.bean): user, login channel and goods.
package com.ahzy.common.data.bean

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

class User(val nickName: String? = null)

object AhzyGlobalLiveData {
    /** The signed-in user; null while nobody is signed in. */
    val oAhzyUserLiveData = MutableLiveData<User?>(null)
}

enum class LoginChannel { WECHAT }

data class GoodInfo(
    val name: String,
    val price: Double,
    val originalPrice: Double?,
    val angleCopy: String = "",
    val bottomCopy: String = "",
)

class GoodInfoWrap(val goodInfo: GoodInfo, val select: ObservableBoolean = ObservableBoolean(false))
