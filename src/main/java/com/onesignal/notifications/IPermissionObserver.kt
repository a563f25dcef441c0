// STAND-IN for the OneSignal SDK (see com/onesignal/OneSignal.kt).
package com.onesignal.notifications

interface IPermissionObserver {
    fun onNotificationPermissionChange(permission: Boolean)
}
