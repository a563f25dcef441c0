/*
 * Shows a centered confirmation screen after checkout, with an illustration, a title, a
 * description and, depending on two flags, a hint and a button. The flags pick which parts are
 * drawn and where the toolbar's back action goes, and the caller supplies both navigation
 * callbacks. A private preview renders the screen inside the app theme with every parameter at its
 * default.
 */
package com.norvilio.shop.ui.checkoutsuccess

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvilio.shop.R
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Both flags default to false and both callbacks default to no-ops, so a caller that passes
 * nothing gets the fullest layout, with buttons that do nothing.
 */
@Composable
fun ShopCheckoutSuccessScreen(
    companyOrder: Boolean = false,
    onlyRenewOrder: Boolean = false,
    navigateMyCard: () -> Unit = {},
    navigateToShopOverview: () -> Unit = {},
) {
    // The scaffold pads for the system bars, and the content column also applies the scaffold's
    // own padding so that nothing sits under the toolbar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            AppToolbar(
                title = stringResource(R.string.checkout_nav_bar_title),
                // company orders go back to the shop, all others to the card
                onBackButtonClicked = if (companyOrder) navigateToShopOverview else navigateMyCard,
            )
        },
        containerColor = AlnoRioTheme.colorSystem.surface.secondary,
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the width is fixed at 300 dp, so the height follows from the drawable's own
            // proportions.
            Image(
                painter = painterResource(R.drawable.ic_checkout_success),
                contentDescription = "",
                modifier = Modifier
                    .width(300.dp),
            )
            // The gaps shrink from xl to md to sm as the text steps down from headline to body to
            // the extra-small hint.
            Spacer(Modifier.height(AlnoRioTheme.spacings.xl))
            Text(
                text = stringResource(R.string.checkout_success_label_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center,
                style = AlnoRioTheme.typography.headlines.rando.h2,
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.md))
            Text(
                text = stringResource(R.string.checkout_success_label_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center,
                style = AlnoRioTheme.typography.body.base.regular,
            )
            // For a company order neither the hint nor the button is drawn, so the toolbar's back
            // action to the shop overview is the only navigation left.
            if (!companyOrder) {
                // The hint needs both flags false: with companyOrder false and onlyRenewOrder
                // true, the hint is skipped but the button still shows.
                if (!onlyRenewOrder) {
                    Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
                    Text(
                        text = stringResource(R.string.checkout_success_label_card_limit_hint),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AlnoRioTheme.spacings.lg),
                        color = AlnoRioTheme.colorSystem.text.primary,
                        textAlign = TextAlign.Center,
                        style = AlnoRioTheme.typography.body.xs.regular,
                    )
                }
                // The button calls the same navigateMyCard callback that the toolbar uses for
                // non-company orders, so both exits lead to the same place.
                Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
                PrimaryButton(
                    title = stringResource(R.string.checkout_success_button_title),
                    onClick = { navigateMyCard() },
                )
            }
        }
    }
}

/**
 * With the defaults, the preview draws both the hint and the button, and its callbacks do nothing.
 */
@Preview(
    showBackground = true,
)
@Composable
private fun ShopCheckoutScreenContentPreview() {
    AlnoRioTheme {
        ShopCheckoutSuccessScreen()
    }
}
