/*
 * Runs a runtime permission request for one activity. checkPermission either reports a grant at
 * once, shows a rationale dialog first, or launches the system request; the result returns through
 * handlePermissionResult to the stored request's callbacks. The launcher is registered in
 * onCreate, so the manager must observe the activity's lifecycle before any request is made.
 * currentRequest is shared state set just before each launch, so only the latest launched request
 * hears a result.
 */
package com.norvilio.core.permissions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.norvilio.core.R
import timber.log.Timber

class PermissionManager(private val activity: ComponentActivity) : DefaultLifecycleObserver {
    /**
     * Assigned only in requestPermissions, so it stays uninitialized until the first launch in
     * this instance.
     */
    private lateinit var currentRequest: PermissionRequest
    /**
     * Null until onCreate registers it; while null, a launch is skipped and neither callback runs.
     */
    var requestPermissions: ActivityResultLauncher<Array<String>>? = null

    override fun onCreate(owner: LifecycleOwner) {
        // A fixed key lets the registry route a pending result back to this registration after the
        // activity is recreated.
        requestPermissions = activity.activityResultRegistry.register(
            key = "PermissionLifecycleObserver",
            lifecycleOwner = owner,
            contract = ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions -> handlePermissionResult(permissions) }
    }

    private fun handlePermissionResult(result: Map<String, Boolean>) {
        Timber.d("Testt, handlePermissionResult")
        // A result redelivered after recreation has no request in this instance to report to.
        if (!::currentRequest.isInitialized) return

        // An empty result is treated as granted
        val allPermissionsGranted = when (result.isEmpty()) {
            true -> true
            // For example {FINE_LOCATION: true, COARSE_LOCATION: false} gives false, so onDenied
            // runs.
            false -> result.entries.all { it.value == true }
        }

        if (!allPermissionsGranted) {
            // The flag is re-evaluated after the system dialog closes and is true when any
            // permission in the request now needs a rationale.
            currentRequest.onDenied(shouldShowPermissionRationale(currentRequest))
        } else {
            currentRequest.onGranted()
        }
    }

    fun checkPermission(request: PermissionRequest) {
        // A request with no permissions returns here without calling onGranted or onDenied.
        if (request.requiredPermissions.isNotEmpty()) {
            when {
                // Already-granted requests never reach the launcher; onGranted is called
                // synchronously.
                !areAllPermissionsGranted(activity, request) -> {
                    if (!shouldShowPermissionRationale(request)) {
                        requestPermissions(request)
                    } else {
                        // Rationale is needed but none was supplied, so the system request is
                        // launched directly.
                        request.rationale?.let {
                            displayRationale(activity, request)
                        } ?:run {
                            requestPermissions(request)
                        }

                    }
                }

                else -> request.onGranted()
            }
        }
    }

    private fun areAllPermissionsGranted(
        activity: Activity,
        request: PermissionRequest,
    ): Boolean = request.requiredPermissions.all {
        it.isGranted(activity)
    }

    /**
     * Shared by checkPermission before a launch and by handlePermissionResult to build the
     * onDenied flag.
     */
    fun shouldShowPermissionRationale(
        request: PermissionRequest,
    ): Boolean = request.requiredPermissions.any {
        it.requiresRationale(activity)
    }

    private fun displayRationale(activity: Activity, request: PermissionRequest) {
        val title = request.rationale?.first ?: "Permission required"
        val description = request.rationale?.second ?: "Not all permissions requested were granted"
        // Not cancelable, so OK is the only way out and it always continues to the system request.
        val alertDialogBuilder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(description)
            .setCancelable(false)
        alertDialogBuilder.setPositiveButton(
            "OK",
        ) { _, _ -> requestPermissions(request) }

        alertDialogBuilder.show()
    }

    private fun requestPermissions(request: PermissionRequest) {
        // Stored before launching so the result callback can reach it; a request still waiting for
        // its result is overwritten.
        currentRequest = request
        requestPermissions?.launch(request.permissionList)
    }

    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.permission_request_alert_label_title))
        builder.setMessage(activity.getString(R.string.activities_sorting_label_distance_permission_denied))
        builder.setPositiveButton(activity.getString(R.string.activities_sorting_button_distance_permission_denied)) { _, _ ->
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null),
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }

        builder.show()
    }
}
