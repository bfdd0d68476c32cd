/*
 * Registers fragment classes in order. Each showFragment builds one transaction that hides every
 * other registered fragment already added, and shows or first creates the one at index. Fragments
 * are looked up by tag rather than held, so the ones the manager restores after the activity is
 * recreated are found again instead of being duplicated.
 */
package com.ralteza.handheldtachograph.commd

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Shows one of the added fragments at a time in a container; each is created on first show. */
class FragmentSwitcher private constructor(private val activity: FragmentActivity, private val containerId: Int) {

    private val fragments = mutableListOf<Class<out Fragment>>()

    fun addFragment(fragment: Class<out Fragment>) {
        fragments += fragment
    }

    fun showFragment(index: Int) {
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        fragments.forEachIndexed { i, type ->
            val tag = "$containerId:$i"
            val fragment = manager.findFragmentByTag(tag)
            when {
                i != index -> fragment?.let { transaction.hide(it) }
                fragment == null -> transaction.add(containerId, manager.fragmentFactory.instantiate(activity.classLoader, type.name), tag)
                else -> transaction.show(fragment)
            }
        }
        // commitNow applies the change before returning; an index outside the list hides every
        // fragment.
        transaction.commitNow()
    }

    companion object {
        fun create(activity: FragmentActivity, containerId: Int) = FragmentSwitcher(activity, containerId)
    }
}
