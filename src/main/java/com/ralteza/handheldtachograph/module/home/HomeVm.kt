/*
 * Holds the title and page path for a tips page, both read from the fragment arguments under
 * TipsFragment's keys.
 */
package com.ralteza.handheldtachograph.module.home

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ralteza.handheldtachograph.module.main.MainDataVm

class HomeVm(app: Application, arguments: Bundle?) : MainDataVm(app) {
    var text = MutableLiveData("注意事项")
    var path = MutableLiveData<String>()
    init {
        // Null arguments or a missing key set the value to null and replace the initial default
        // text.
        text.value = arguments?.getString(TipsFragment.KEY_TEXT)
        path.value = arguments?.getString(TipsFragment.KEY_PATH)
    }
}
