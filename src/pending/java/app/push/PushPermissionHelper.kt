package app.push

import android.content.Context
import android.os.Build
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.content.getDataStore
import app.notification.services.OneSignalServiceLocator
import compat.PermissionCompat
import compat.PermissionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Helper class for managing push notification permissions.
 * Handles requesting permission when appropriate and syncing subscription state.
 */
class PushPermissionHelper(
    val context: Context
) {
    /**
     * An absent value for this key counts as "should request"; only an explicit false suppresses
     * the prompt.
     */
    companion object {
        val SHOULD_REQUEST_KEY = booleanPreferencesKey("should_request_push_permission")
    }

    /**
     * Requests push notification permission if:
     * 1. Device is running SDK 33+ (required for permission)
     * 2. The stored should-request flag in DataStore is not false
     */
    suspend fun requestPushPermissionIfNeeded() {
        // Only check for push notification permission on SDK >= 33
        if (Build.VERSION.SDK_INT < 33) return
        
        // Read the stored should-request flag
        val shouldAsk = shouldRequestPermission()
        
        if (shouldAsk) {
            // This runs in a new IO scope, so the function returns before the request finishes and
            // the caller's cancellation does not stop it.
            CoroutineScope(Dispatchers.IO).launch {
                // The observer is registered before the request so the user's answer is seen.
                OneSignalServiceLocator.getProvider().notifications.addPermissionObserver(RequestPushPermissionObserver(this@PushPermissionHelper))
                OneSignalServiceLocator.getProvider().notifications.canRequestPermission
                OneSignalServiceLocator.getProvider().notifications.requestPermission(false)
            }
        }
    }

    /**
     * Checks if we should request push notification permission.
     * Returns true unless the stored flag is false.
     */
    suspend fun shouldRequestPermission(): Boolean {
        val prefs = context.getDataStore().data.firstOrNull()
        // A missing preferences snapshot or a missing key both yield true.
        return prefs?.get(SHOULD_REQUEST_KEY) != false
    }

    /**
     * Syncs push subscription state based on current permission status.
     * - Opts in if push is permitted
     * - Opts out otherwise
     */
    fun syncPushSubscription() {
        // Calls are skipped until the provider is initialized, so no state is synced before then.
        if (OneSignalServiceLocator.getProvider().isInitialized) {
            val permissionState = PermissionStatus(context)
            // Each sync sets the subscription to match the current system permission, in either
            // direction.
            if (PermissionCompat.isGranted(permissionState.granted)) {
                OneSignalServiceLocator.getProvider().user.pushSubscription.optIn()
            } else {
                OneSignalServiceLocator.getProvider().user.pushSubscription.optOut()
            }
        }
    }
}
