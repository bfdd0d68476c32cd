// Stand-in for the maker's base framework (com.ahzy.base): the activity that holds a page started
// by IntentHelper.startFragment; the intent's extras are the fragment's arguments.
package com.ahzy.base.util

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

class ContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(FRAGMENT)!!)
        fragment.arguments = Bundle(intent.extras).apply { remove(FRAGMENT) }
        supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
    }

    companion object {
        const val FRAGMENT = "com.ahzy.base.fragment"
    }
}
