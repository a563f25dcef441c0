/*
 * These are the user actions the pre-login screen sends to onTriggerEvent.
 */
package com.norvilio.auth.ui.prelogin

sealed class PreLoginEvents {
    data object DismissDigitalCardInfoDialog : PreLoginEvents()
    data class OnEmailChanged(val newEmail: String) : PreLoginEvents()
    data object OnLoginButtonClicked : PreLoginEvents()
}
