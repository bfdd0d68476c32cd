/*
 * Shows the home tab page: the fragment binds its FragmentTabPageBinding to itself and to a HomeVm
 * that Koin builds from the fragment's arguments. Binding the fragment as the page variable lets
 * the layout reach navigateToTab, which asks the hosting MainActivity to switch to tab 2 with a
 * type string. Instances come from createFragment through the manager's FragmentFactory.
 */
package com.ralteza.handheldtachograph.module

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralteza.handheldtachograph.databinding.FragmentTabPageBinding
import com.ralteza.handheldtachograph.module.base.MYBaseFragment
import com.ralteza.handheldtachograph.module.home.HomeVm
import com.ralteza.handheldtachograph.module.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@SuppressLint("UseCompatLoadingForDrawables")
class HomePageFragment : MYBaseFragment<FragmentTabPageBinding, HomeVm>() {

    /**
     * The arguments Bundle is read when the view model is first resolved, not when the fragment is
     * constructed.
     */
    private val homeVm: HomeVm by viewModel { parametersOf(arguments) }

    override fun getViewModel(): HomeVm {
        return homeVm
    }

    fun navigateToTab(type: String) {
        (requireActivity() as MainActivity).onTabSelected(2, type)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A lifecycle owner lets LiveData used in the layout's binding expressions update the
        // views.
        binding.setLifecycleOwner(this)
        binding.setPage(this)
        binding.setVm(viewModel)

    }

    companion object {
        fun createFragment(fragmentManager: FragmentManager): Fragment {
            // The factory instantiates by class name and loader, so no arguments are attached here
            // and the fragment needs a constructor that the factory can call.
            return fragmentManager.fragmentFactory.instantiate(HomePageFragment::class.java.classLoader, HomePageFragment::class.java.name)
        }
    }

}
