@file:JvmName("CardSavingsComponentPreviewsFile")

package com.norvilio.app.ui.cardInfo.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Every preview is wrapped in AlnoRioTheme so MaterialTheme typography and colours come from the
 * app theme, not Material defaults.
 */
@Preview
@Composable
fun CardSavingsHeaderPreview() {
    AlnoRioTheme {
        CardSavingsHeader(853)
    }
}

@Preview
@Composable
fun CardSavingsSeasonPreview() {
    AlnoRioTheme {
        CardSavingsSeason("Zomer 2022", 853)
    }
}

@Preview
@Composable
fun CardSavingsItemPreview() {
    AlnoRioTheme {
        // Sample data only.
        CardSavingsItem(
            cardName = "Continente",
            amount = 41
        )
    }
}

/**
 * Sample values for previewing each savings composable on its own.
 */
object CardSavingsComponentPreviewsKt {
    internal val lambda1KT: @Composable () -> Unit = {
        CardSavingsHeader(25284)
    }
    internal val lambda2KT: @Composable () -> Unit = {
        CardSavingsSeason("John Doe", 90123)
    }
    internal val lambda3KT: @Composable () -> Unit = {
        CardSavingsItem("John Doe", 1470)
    }
}
