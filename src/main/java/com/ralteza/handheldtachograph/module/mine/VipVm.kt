/*
 * Wraps the shared goods once for this view model and keeps the choice in each wrap's select flag.
 */
package com.ralteza.handheldtachograph.module.mine

import android.app.Application
import com.ahzy.common.data.bean.GoodInfoWrap
import com.ahzy.common.module.mine.vip.AhzyVipFragment
import com.ralteza.handheldtachograph.module.base.MYBaseViewModel

class VipVm(app: Application) : MYBaseViewModel(app) {
    /** The goods on sale, the first one chosen. */
    val goods = AhzyVipFragment.goods.map { GoodInfoWrap(it) }.also { it.firstOrNull()?.select?.set(true) }

    /**
     * Compares by identity, so a wrap that is not from goods leaves none chosen.
     */
    fun choose(good: GoodInfoWrap) = goods.forEach { it.select.set(it === good) }

    fun chosen(): GoodInfoWrap? = goods.firstOrNull { it.select.get() }
}
