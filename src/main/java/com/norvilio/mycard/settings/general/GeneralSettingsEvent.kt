/*
 * Sealed set of general settings events; Logout carries a callback for its handler to invoke.
 */
package com.norvilio.mycard.settings.general

sealed class GeneralSettingsEvent {
    class Logout(val logoutCallback: () -> Unit) : GeneralSettingsEvent()
}
