package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's shared preferences file. */
const val SP_NAME = "sp"

fun Context.getSpString(key: String): String? = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, null)

/** Puts [value] under [key]; the caller applies the returned editor. */
fun Context.putSpString(key: String, value: String): SharedPreferences.Editor =
    getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value)
