/*
 * Renders a section title as a single Material Text, with layout set through the modifier and look
 * through the style; a preview shows it full width inside the app theme.
 */
package com.norvilio.shop.ui.overview.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvilio.shop.R
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Without a style argument the title uses MaterialTheme.typography.h1, and the modifier goes to
 * Text unchanged.
 */
@Composable
fun ShopOverviewSectionHeader(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = MaterialTheme.typography.h1
) {
    Text(
        text = text,
        modifier = modifier,
        style = style,
    )
}

@Preview
@Composable
fun ShopOverviewSectionHeaderPreview() {
    // Wrapped in AlnoRioTheme so the preview renders with the app theme.
    AlnoRioTheme {
        // The sample title comes from a string resource and gets 12.dp padding on every side.
        ShopOverviewSectionHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            text = stringResource(id = R.string.buy_card_label_nav_bar_title)
        )
    }
}
