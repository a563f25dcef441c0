/*
 * Wraps the shared app toolbar with the notice title and a back callback, and adds a themed
 * preview of it.
 */
package com.norvilio.shop.ui.buycardhints.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norvilio.shop.R
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun BuyCardHintsToolbar(onBackClicked: () -> Unit = {}) {
    AppToolbar(
        title = stringResource(R.string.important_notice_nav_bar_title),
        onBackButtonClicked = onBackClicked,
    )
}

@Preview(
    showBackground = true,
)
@Composable
fun BuyCardToolbarPreview() {
    AlnoRioTheme {
        BuyCardHintsToolbar()
    }
}
