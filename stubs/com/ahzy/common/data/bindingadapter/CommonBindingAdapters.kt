// Stand-in for the maker's framework (com.ahzy.common.data.bindingadapter): binding adapters the
// layouts call.
package com.ahzy.common.data.bindingadapter

import android.widget.TextView
import com.ahzy.common.data.bean.GoodInfo

object CommonBindingAdapters {
    /** Shows the good's price. */
    @JvmStatic
    fun bindGoodInfo(textView: TextView, goodInfo: GoodInfo?, prefix: String?, suffix: String?) {
        textView.text = goodInfo?.let { "${prefix ?: "¥"}${it.price}${suffix ?: ""}" }
    }
}
