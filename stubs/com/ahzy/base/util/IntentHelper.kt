// Stand-in for the maker's base framework (com.ahzy.base): starts an activity, or a fragment
// inside ContainerActivity with the extras as its arguments. Written from its callers.
package com.ahzy.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

class IntentHelper private constructor(private val context: Context) {

    private val extras = Bundle()

    fun putExtra(key: String, value: String?) = apply { extras.putString(key, value) }

    fun putExtra(key: String, value: Bundle?) = apply { extras.putBundle(key, value) }

    fun startActivity(activity: Class<out Activity>) {
        start(Intent(context, activity))
    }

    fun startFragment(fragment: Class<out Fragment?>) {
        start(Intent(context, ContainerActivity::class.java).putExtra(ContainerActivity.FRAGMENT, fragment.name))
    }

    private fun start(intent: Intent) {
        intent.putExtras(extras)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        /** [any] is an Activity, a Fragment or a Context. */
        fun with(any: Any) = IntentHelper(
            when (any) {
                is Fragment -> any.requireActivity()
                is Context -> any
                else -> throw IllegalArgumentException("no context in $any")
            }
        )
    }
}
