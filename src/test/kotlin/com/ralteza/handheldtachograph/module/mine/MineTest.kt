/*
 * Tests the mine tab, the VIP page and the login screen. The mine test reaches rows by position
 * inside the first child of MineFragment's root: child 2 copies MineFragment.CONTACT and child 1
 * opens TipsFragment with PRIVACY_PATH. The VIP test calls goVip from the home fragment with
 * success and error callbacks, checks the two goods rows, selects the second one and taps buy,
 * expecting the error path. The login test toggles ivCheckbox and expects the login to be refused
 * with a toast.
 */
package com.ralteza.handheldtachograph.module.mine

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ahzy.base.util.ContainerActivity
import com.ahzy.common.data.bean.GoodInfo
import com.ahzy.common.data.bean.GoodInfoWrap
import com.ralteza.handheldtachograph.AppReset
import com.ralteza.handheldtachograph.commd.goVip
import com.ralteza.handheldtachograph.databinding.ItemGoodBinding
import com.ralteza.handheldtachograph.launch
import com.ralteza.handheldtachograph.rows
import com.ralteza.handheldtachograph.module.home.TipsFragment
import com.ralteza.handheldtachograph.module.main.MainActivity
import com.ralteza.handheldtachograph.module.mine.login.LoginActivity
import com.ralteza.handheldtachograph.startedBy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {
    @get:Rule
    val reset = AppReset()

    @Test
    fun theMineRowsCopyTheContactShowTheVersionAndOpenThePrivacyPage() {
        val main = launch(MainActivity::class.java).get()
        main.binding.tab3.performClick()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val rows = (mine.binding.root as ViewGroup).getChildAt(0) as ViewGroup
        rows.getChildAt(2).performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(MineFragment.CONTACT, clipboard.primaryClip!!.getItemAt(0).text.toString())
        mine.binding.tvAppVersion.performClick()
        // The toast carries the version name this build reports, here 1.0.
        assertEquals("当前版本：1.0", ShadowToast.getTextOfLatestToast())
        rows.getChildAt(1).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(TipsFragment::class.java.name, next.getStringExtra(ContainerActivity.FRAGMENT))
        assertEquals(MineFragment.PRIVACY_PATH, next.getStringExtra(TipsFragment.KEY_PATH))
    }

    @Test
    fun theVipPageListsTheGoodsAndAPurchaseAnswersUnpaid() {
        val main = launch(MainActivity::class.java).get()
        var result = ""
        // The only fragment in MainActivity at start is the home page; goVip is called on it with
        // two callbacks that write into result.
        val home = main.supportFragmentManager.fragments.single()
        home.goVip(callSuccess = { result = "paid" }, callError = { result = "unpaid" })
        val page = startedBy(main) as ContainerActivity
        val vip = page.supportFragmentManager.fragments.single() as VipFragment
        assertEquals(2, vip.binding.recyclerviewGoods.adapter!!.itemCount)
        val goods = rows(vip.binding.recyclerviewGoods)
        assertEquals(listOf(View.GONE, View.VISIBLE), goods.map { (it as ViewGroup).getChildAt(5).visibility }) // angle copy
        // An empty angle copy that was read or built, not written as "", hides the button too.
        val read = ItemGoodBinding.inflate(LayoutInflater.from(page)).apply {
            // String(CharArray(0)) makes an empty string at run time, a different object from the
            // literal, so the button hides only if the empty check compares content.
            viewModel = GoodInfoWrap(GoodInfo("季度会员", 45.0, 90.0, String(CharArray(0))))
            // Applies the binding now rather than on the next frame, so the visibility can be read
            // at once.
            executePendingBindings()
        }
        assertEquals(View.GONE, (read.root as ViewGroup).getChildAt(5).visibility)
        goods[1].performClick()
        // Each GoodInfoWrap's select flag after the tap: only the tapped second item is selected.
        assertEquals(listOf(false, true), vip.viewModel.goods.map(GoodInfoWrap::select).map { it.get() })
        vip.binding.text.performClick()
        assertEquals("unpaid", result)
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theLoginBoxTogglesAndALoginIsRefused() {
        val login = launch(LoginActivity::class.java).get()
        val box = login.binding.ivCheckbox
        assertFalse(box.isSelected)
        box.performClick()
        // The checkbox state is read only after pending main-thread work has run.
        ShadowLooper.idleMainLooper()
        assertTrue(box.isSelected)
        login.binding.wechatLogin.performClick()
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
    }
}
