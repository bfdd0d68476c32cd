/*
 * Hosts the login screen. It gives the data-bound layout this activity as page and, as its view
 * model, an activity-scoped WeChatLoginViewModel created on first use.
 */
package com.ralteza.handheldtachograph.module.mine.login

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ahzy.base.arch.BaseVMActivity
import com.ahzy.common.module.wechatlogin.WeChatLoginViewModel
import com.ralteza.handheldtachograph.databinding.ActivityLoginBinding

class LoginActivity : BaseVMActivity<ActivityLoginBinding, WeChatLoginViewModel>() {

    override val viewModel by lazy { ViewModelProvider(this)[WeChatLoginViewModel::class.java] }

    override fun initView(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel
    }
}
