/*
 * Holds guide-screen state: lastPageState starts false and is set by the fragment when the pager
 * reaches its last page. The fragment registers itself as a ViewModelAction, which declares no
 * members.
 */
package com.ralteza.handheldtachograph.module.guide

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ralteza.handheldtachograph.module.base.MYBaseViewModel

class GuideVm(app: Application) : MYBaseViewModel(app) {
    var lastPageState = MutableLiveData<Boolean>(false)
    private var viewModelAction: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        this.viewModelAction = viewModelAction
    }

    interface ViewModelAction
}
