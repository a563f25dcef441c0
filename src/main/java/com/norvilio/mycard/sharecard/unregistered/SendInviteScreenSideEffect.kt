/*
 * One-shot effects for the screen: show an error snackbar, or navigate to my cards.
 */
package com.norvilio.mycard.sharecard.unregistered

import com.norvilio.core.TextConfig

sealed class SendInviteScreenSideEffect {
    data class ShowErrorSnackbar(val textConfig: TextConfig) : SendInviteScreenSideEffect()
    data object NavigateToMyCards : SendInviteScreenSideEffect()
}
