// STAND-IN for the OneSignal SDK (see com/onesignal/OneSignal.kt): the notification permission is
// the system's notification setting; a request reports it to the observers.
package com.onesignal.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class INotificationsManager internal constructor(private val context: () -> Context?) {
    private val observers = mutableListOf<IPermissionObserver>()

    val permission: Boolean
        get() = context()?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false

    val canRequestPermission: Boolean
        get() = !permission

    fun addPermissionObserver(observer: IPermissionObserver) {
        observers.add(observer)
    }

    fun removePermissionObserver(observer: IPermissionObserver) {
        observers.remove(observer)
    }

    fun requestPermission(fallbackToSettings: Boolean): Boolean {
        val granted = permission
        observers.toList().forEach { it.onNotificationPermissionChange(granted) }
        return granted
    }
}
