/*
 * Groups Android runtime permission strings into named sets so a feature is checked as one unit: a
 * set counts as granted only when every string in it is granted, and needs a rationale when any
 * string does.
 */
package com.norvilio.core.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

sealed class Permission(vararg val permissions: String) {
    object Camera : Permission(
        Manifest.permission.CAMERA,
    )

    object Location : Permission(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    fun isGranted(context: Context) = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun requiresRationale(activity: Activity) = permissions.any {
        ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            it,
        )
    }
}
