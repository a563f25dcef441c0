/*
 * Sets up OneSignal push messaging and keeps the push subscription opted in or out to match
 * whether the system allows this app's notifications. On Android 13 and later it asks for
 * notification permission once, remembered by a DataStore flag that starts true and is set false
 * when the permission observer fires. Call initOnesignal first, because updatePushState does
 * nothing until OneSignal is initialized.
 */
package com.norvilio.app.push

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.norvilio.core.dataStore
import com.onesignal.OneSignal
import com.onesignal.notifications.IPermissionObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

class PushModel(private val context: Context) {
    fun initOnesignal() {
        // OneSignal Initialization
        OneSignal.initWithContext(context, "YOUR_ONESIGNAL_APP_ID")
        // Sync opt-in right after init so the subscription matches the current system setting.
        updatePushState()
    }

    suspend fun requestPushPermissionIfNeeded() {
        // Below API 33 notifications need no runtime permission, so there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        if (shouldRequestPushPermission()) {
            // Runs in a new detached IO scope, so this function returns before the request
            // finishes.
            CoroutineScope(Dispatchers.IO).launch {
                OneSignal.Notifications.addPermissionObserver(object : IPermissionObserver {
                    override fun onNotificationPermissionChange(permission: Boolean) {
                        Timber.d("push permissions granted: $permission")
                        // Clears the flag so later calls skip the request, then re-syncs opt-in
                        // with the new setting.
                        onPushPermissionRequested()
                        updatePushState()
                    }
                })
                OneSignal.Notifications.canRequestPermission
                OneSignal.Notifications.requestPermission(false)
            }
        }
    }

    private fun updatePushState() {
        if (OneSignal.isInitialized) {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                OneSignal.User.pushSubscription.optIn()
            } else {
                OneSignal.User.pushSubscription.optOut()
            }
        }
    }

    // Defaults to true until the permission has been requested once
    private suspend fun shouldRequestPushPermission(): Boolean {
        return context.dataStore.data.firstOrNull()?.get(SHOULD_REQUEST_PUSH_PERMISSION) ?: true
    }

    /**
     * The observer callback is not suspending, so the write is launched in its own IO coroutine.
     */
    private fun onPushPermissionRequested() {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit {
                it[SHOULD_REQUEST_PUSH_PERMISSION] = false
            }
        }
    }

    companion object {
        /**
         * Stored in the shared core dataStore; it is absent until the first permission change is
         * recorded.
         */
        private val SHOULD_REQUEST_PUSH_PERMISSION = booleanPreferencesKey("should_request_push_permission")
    }
}
