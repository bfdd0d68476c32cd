// Stand-in for the maker's base framework (com.ahzy.base): the activity base. It creates the
// screen's binding from its type, sets it as the content and runs initView; the view model comes
// from the subclass. Written from its callers; not the maker's code.
package com.ahzy.base.arch

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: VB

    abstract val viewModel: VM

    /** True for a full-screen activity (no status bar). */
    open fun w(): Boolean = false

    open fun initView(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (w()) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = BaseVMFragment.inflateBinding(javaClass, layoutInflater, null)
        setContentView(binding.root)
        initView(savedInstanceState)
    }
}
