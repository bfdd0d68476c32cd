/*
 * Base view model that copies the global current user into its own LiveData. An observeForever
 * observer is added at construction and removed in onCleared.
 */
package com.ralteza.handheldtachograph.module.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ahzy.common.data.bean.AhzyGlobalLiveData
import com.ahzy.common.data.bean.User
import com.ahzy.common.module.base.AhzyViewModel

open class MYBaseViewModel(app: Application) : AhzyViewModel(app) {
    private var userLiveData: MutableLiveData<User> = MutableLiveData<User>()

    /**
     * The observer is kept so onCleared can remove the same instance.
     */
    private lateinit var userObserver: Observer<User?>

    init {
        // 监听当前用户
        AhzyGlobalLiveData.oAhzyUserLiveData.observeForever(object : Observer<User?>{
            override fun onChanged(user: User?) { // 可空
                // The property is read on every change, so after setUserLiveData the updates go to
                // the new instance, and observers of the old one stop receiving them.
                userLiveData.value = user
            }
        }.also { userObserver = it })
    }

    override fun onCleared() {
        super.onCleared()
        // Without this removal, the global LiveData would keep this view model referenced after it
        // is cleared.
        AhzyGlobalLiveData.oAhzyUserLiveData.removeObserver(userObserver)
    }

    fun getUserLiveData(): MutableLiveData<User> {
        return userLiveData
    }

    fun setUserLiveData(userLiveData: MutableLiveData<User>) {
        this.userLiveData = userLiveData
    }
}
