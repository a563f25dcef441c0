package com.norvilio.app.ui.cardInfo.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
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
        CardSavingsSeason("Zomer 2022")
    }
}

@Preview
@Composable
fun CardSavingsItemPreview() {
    AlnoRioTheme {
        // Sample data only. The item's savings takes a fractional amount, unlike the whole-number
        // total given to CardSavingsHeader.
        CardSavingForm(
            item = SavingUiItem(
                company = "Continente",
                savings = 41.17
            ),
            position = 1,
            paddingValues = PaddingValues(16.dp),
            hideSeparator = true
        )
    }
}
