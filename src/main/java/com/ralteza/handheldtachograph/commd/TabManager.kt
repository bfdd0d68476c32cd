/*
 * Pairs a tab label with the fragment shown for it, which can be assigned later.
 */
package com.ralteza.handheldtachograph.commd

import androidx.fragment.app.Fragment

data class TabManager(
    val text: String,
    var fragment: Fragment? = null,
)
