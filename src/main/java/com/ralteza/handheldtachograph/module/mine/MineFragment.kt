/*
 * Handles the taps of a data-bound page. The privacy page opens from a bundled asset, and the
 * contact address is copied with a toast. Feedback opens a mail app, or falls back to copying when
 * none exists, and the installed version name is toasted. onActivityCreated wires the binding and
 * loads a native ad into its ad view.
 */
package com.ralteza.handheldtachograph.module.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.ralteza.handheldtachograph.commd.DeviceUtils
import com.ralteza.handheldtachograph.commd.showNativeAd
import com.ralteza.handheldtachograph.databinding.FragmentMineBinding
import com.ralteza.handheldtachograph.module.base.MYBaseFragment
import com.ralteza.handheldtachograph.module.home.TipsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ToastUtil

class MineFragment : MYBaseFragment<FragmentMineBinding, MineVm>() {

    /**
     * Koin's viewModel delegate resolves MineVm lazily on first use, scoped to this fragment.
     */
    private val vm: MineVm by viewModel()

    override fun getViewModel() = vm

    fun onClickPrivacyList(view: View) {
        TipsFragment.launch(requireActivity(), PRIVACY_PATH, "隐私政策")
    }

    fun onClickContact(view: View) {
        DeviceUtils.copyToClipboard(CONTACT)
        ToastUtil.show(this, "已复制：$CONTACT")
    }

    fun onClickFeedback(view: View) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$CONTACT"))
        // resolveActivity gives null when no installed app takes a mailto SENDTO intent; the
        // address is then copied instead, so the tap still offers a way to make contact.
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
        else onClickContact(view)
    }

    fun onClickUpdate(view: View) {
        val version = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        ToastUtil.show(this, "当前版本：$version")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With a lifecycle owner set, the binding can observe LiveData in vm for as long as this
        // fragment's lifecycle allows.
        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = vm
        showNativeAd("mine_native", binding.adView)
    }

    companion object {
        const val PRIVACY_PATH = "file:///android_asset/privacy.html"
        /** Where users reach the makers: a placeholder address. */
        const val CONTACT = "support@example.com"
    }
}
