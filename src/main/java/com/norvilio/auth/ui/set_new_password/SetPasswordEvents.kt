/*
 * Events the set-password screen sends to its view model's onTriggerEvent.
 */
package com.norvilio.auth.ui.set_new_password

sealed class SetPasswordEvents {

    data class OnSetPassword(val password: String, val onPasswordSet: () -> Unit) : SetPasswordEvents()

    object OnRemoveHeadFromQueue : SetPasswordEvents()

}
