package com.norvilio.mycard.sharecard.registered

import com.norvilio.core.TextConfig

/**
 * Side effects of the share card screen.
 */
sealed class ShareCardScreenSideEffect {
    /** Navigates to the My Cards screen. */
    data object NavigateToMyCards : ShareCardScreenSideEffect()

    /**
     * Shows an error snackbar with the text in textConfig.
     */
    data class ShowErrorSnackbar(val textConfig: TextConfig) : ShareCardScreenSideEffect()
    /**
     * Shows a success snackbar with the text in textConfig.
     */
    data class ShowSuccessSnackbar(val textConfig: TextConfig) : ShareCardScreenSideEffect()
}
