/*
 * Reads and writes boolean flags in the app's preferences file through a fragment, which must be
 * attached because requireContext throws otherwise.
 */
package util

import android.content.Context
import androidx.fragment.app.Fragment
import prefs.SP_NAME

/** The stored flag under [key], null when none is stored. */
fun getSpBoolean(fragment: Fragment, key: String): Boolean? =
    fragment.requireContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).run { if (contains(key)) getBoolean(key, false) else null }

/**
 * apply updates memory at once and writes to disk in the background.
 */
fun putSpValue(fragment: Fragment, key: String, value: Boolean) =
    fragment.requireContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
