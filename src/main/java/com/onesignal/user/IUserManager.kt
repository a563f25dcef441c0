// STAND-IN for the OneSignal SDK (see com/onesignal/OneSignal.kt).
package com.onesignal.user

import com.onesignal.user.subscriptions.IPushSubscription

class IUserManager internal constructor() {
    val pushSubscription = IPushSubscription()
}
