/*
 * One-time UI events for the registration screen: navigate to the user's cards, or show an error
 * snackbar.
 */
package com.norvilio.mycard.registercard

import com.norvilio.core.TextConfig

sealed class RegisterCardScreenSideEffect {
    data object NavigateToMyCards : RegisterCardScreenSideEffect()

    data class ShowErrorSnackbar(
        val textConfig: TextConfig,
    ) : RegisterCardScreenSideEffect()
}
