// STAND-IN: the OneSignal SDK (com.onesignal:OneSignal 5.1.x) is not served from Maven Central, so
// this plain stand-in of the members the app calls takes its place. It talks to no server: the
// permission is the system's notification setting, and the push subscription only remembers
// whether it is opted in.
package com.onesignal

import android.content.Context
import com.onesignal.notifications.INotificationsManager
import com.onesignal.user.IUserManager

object OneSignal {
    private var context: Context? = null

    @JvmStatic
    fun initWithContext(context: Context, appId: String) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun isInitialized(): Boolean = context != null

    @JvmStatic
    fun getNotifications(): INotificationsManager = notifications

    @JvmStatic
    fun getUser(): IUserManager = user

    private val notifications = INotificationsManager { context }
    private val user = IUserManager()
}
