// Stand-in for the maker's base framework (com.ahzy.base): the view model base that the app's
// view models extend. Written from its callers; not the maker's code.
package com.ahzy.base.arch

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    /** Called by the screen with its arguments (BaseVMFragment, on create). */
    open fun readArguments(bundle: Bundle?) {}

    fun getContext(): Context = getApplication()

    /**
     * Runs [block] in viewModelScope, dispatched on the main thread after the caller has attached
     * its callbacks; the result goes to the success callbacks, an exception to the error one.
     */
    fun <T> execute(block: suspend CoroutineScope.() -> T): Task<T> {
        val task = Task<T>()
        viewModelScope.launch(Dispatchers.Main) {
            val result = runCatching { block() }
            result.onSuccess { value -> task.successCallbacks.forEach { it(value) } }
            result.onFailure { error -> task.errorCallback?.invoke(error) }
        }
        return task
    }

    class Task<T> {
        internal val successCallbacks = mutableListOf<(T) -> Unit>()
        internal var errorCallback: ((Throwable) -> Unit)? = null

        fun onSuccess(callback: (T) -> Unit) = apply { successCallbacks += callback }
        fun onError(callback: (Throwable) -> Unit) = apply { errorCallback = callback }
    }
}
