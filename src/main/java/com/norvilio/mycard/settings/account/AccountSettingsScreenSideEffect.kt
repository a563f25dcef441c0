/*
 * One-off screen events: an error snackbar with its text, or notice of account deletion.
 */
package com.norvilio.mycard.settings.account

import com.norvilio.core.TextConfig

sealed class AccountSettingsScreenSideEffect {
    data class ShowErrorSnackbar(val textConfig: TextConfig) : AccountSettingsScreenSideEffect()
    data object OnAccountDeleted : AccountSettingsScreenSideEffect()
}
