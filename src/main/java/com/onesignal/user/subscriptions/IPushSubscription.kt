// STAND-IN for the OneSignal SDK (see com/onesignal/OneSignal.kt): remembers the opt-in only.
package com.onesignal.user.subscriptions

class IPushSubscription internal constructor() {
    var optedIn: Boolean = false
        private set

    fun optIn() {
        optedIn = true
    }

    fun optOut() {
        optedIn = false
    }
}
