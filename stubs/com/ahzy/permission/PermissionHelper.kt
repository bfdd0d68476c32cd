// Stand-in for the maker's permission helper (com.ahzy.permission): asks Android for the
// permissions, then calls the granted or the denied callback.
package com.ahzy.permission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object PermissionHelper {
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: List<String>,
        explanation: String,
        deniedTip: String,
        deniedCallback: () -> Unit,
        explainCallback: () -> Boolean,
        grantedCallback: () -> Unit,
    ) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            grantedCallback()
            return
        }
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "com.ahzy.permission.${permissions.hashCode()}", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            if (result.isNotEmpty() && result.values.all { it }) grantedCallback() else deniedCallback()
        }
        launcher.launch(permissions.toTypedArray())
    }
}
