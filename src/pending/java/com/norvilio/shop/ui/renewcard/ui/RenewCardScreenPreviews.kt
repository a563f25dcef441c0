/*
 * Seven previews draw RenewCardScreenContent at full size in AlnoRioTheme, each with one named
 * state from RenewCardPreviewData. They cover DEFAULT, the other-card number input and verify
 * input (each with an _ERROR partner), NOT_LOADED and ERROR.
 */
package com.norvilio.shop.ui.renewcard.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * The previews call the content directly with fixed preview states, so no view model or Hilt setup
 * is involved.
 */
@Preview
@Composable
private fun RenewCardScreenContentPreview() {
    AlnoRioTheme {
        RenewCardScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = RenewCardPreviewData.DEFAULT,
        )
    }
}

/**
 * The number-input previews come as a pair, this one plus one using the _ERROR state, so the
 * normal and error looks of the same step can be compared.
 */
@Preview
@Composable
private fun RenewOtherCardInputPreview() {
    AlnoRioTheme {
        RenewCardScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = RenewCardPreviewData.DEFAULT_RENEW_OTHER_CARD_NUMBER_INPUT,
        )
    }
}

@Preview
@Composable
private fun RenewOtherCardInputErrorPreview() {
    AlnoRioTheme {
        RenewCardScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = RenewCardPreviewData.DEFAULT_RENEW_OTHER_CARD_NUMBER_INPUT_ERROR,
        )
    }
}

/**
 * The verify-input step is paired the same way, with its _ERROR state in the next preview.
 */
@Preview
@Composable
private fun RenewOtherCardVerifyInputPreview() {
    AlnoRioTheme {
        RenewCardScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = RenewCardPreviewData.DEFAULT_RENEW_OTHER_CARD_VERIFY_INPUT,
        )
    }
}

@Preview
@Composable
private fun RenewOtherCardVerifyInputErrorPreview() {
    AlnoRioTheme {
        RenewCardScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = RenewCardPreviewData.DEFAULT_RENEW_OTHER_CARD_VERIFY_INPUT_ERROR,
        )
    }
}

/**
 * The last two previews use NOT_LOADED and ERROR, the only states here without a RENEW_OTHER_CARD
 * name part.
 */
@Preview
@Composable
private fun RenewCardScreenContentNotLoadedPreview() {
    AlnoRioTheme {
        RenewCardScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = RenewCardPreviewData.NOT_LOADED,
        )
    }
}

@Preview
@Composable
private fun RenewCardScreenContentNotLoadedErrorPreview() {
    AlnoRioTheme {
        RenewCardScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = RenewCardPreviewData.ERROR,
        )
    }
}
