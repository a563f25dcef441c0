/*
 * Renders the screen shown when the user has no card: a header image at the top, then a vertically
 * centred block offering two ways forward. The outer Column fills the screen with large horizontal
 * padding from the theme. The header takes its natural height, and the inner Column, weighted at
 * 1f, gets all the height that remains. Inside that block, a title with a short accent bar leads
 * into an add-card hint and a primary button, then a separator, then a buy-card hint and a
 * secondary button. Tapping a button calls onAddCard or onBuyCard, and the screen holds no state
 * of its own.
 */
package com.norvilio.mycard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.mycard.R
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.components.SecondaryButton
import com.norvilio.ui_core.components.ButtonSeparator
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun NoExistingCardsScreen(
    modifier: Modifier,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    onAddCard: () -> Unit,
    onBuyCard: () -> Unit,
    onMyPurchases: () -> Unit
) {
    // Spacings, typography and colours all come from AlnoRioTheme, so the screen must be composed
    // inside that theme, as the preview does.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = AlnoRioTheme.spacings.lg
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // The image's own align modifier takes precedence over the Box's contentAlignment for
            // this child.
            Image(
                painter = painterResource(R.drawable.ic_no_cards_header),
                contentDescription = "",
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }

        // Because the column is weighted, its height is whatever the header leaves free, so its
        // content is centred in that space rather than on the whole screen.
        Column(
            modifier = Modifier.weight(1f), // Prend le reste de l'espace
            verticalArrangement = Arrangement.Center, // Centre verticalement
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.no_card_label_mycard),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AlnoRioTheme.typography.headlines.rando.h1
            )

            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xs))

            // A Spacer with a background works as a decoration here: a 50 by 5 dp yellow bar with
            // rounded corners, set below the title after the xs gap.
            Spacer(
                modifier = Modifier
                    .height(5.dp)
                    .width(50.dp)
                    .background(
                        AlnoRioTheme.colorSystem.surface.accentYellow,
                        RoundedCornerShape(6.dp)
                    )
            )

            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xl))

            Text(
                text = stringResource(R.string.no_card_label_add_card_hint),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AlnoRioTheme.typography.body.base.regular
            )

            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))

            // Both buttons receive their callbacks unchanged, so any navigation or action comes
            // entirely from the caller.
            PrimaryButton(title = stringResource(R.string.no_card_button_add_card), onClick = onAddCard)

            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))

            ButtonSeparator()

            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))

            Text(
                text = stringResource(R.string.no_card_label_buy_card_hint),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AlnoRioTheme.typography.body.base.regular
            )

            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))

            SecondaryButton(title = stringResource(R.string.no_card_button_buy_card), onClick = onBuyCard)

            // This trailing gap is part of the centred block, so the visible content sits slightly
            // above the true centre of the free space.
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
        }
    }
}

/**
 * The preview wraps the screen in AlnoRioTheme because the screen reads its spacings, typography
 * and colours. The callbacks are no-ops.
 */
@Preview(showBackground = true)
@Composable
fun NoExistingCardsScreenPreview() {
    AlnoRioTheme {
        NoExistingCardsScreen(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            onAddCard = {},
            onBuyCard = {},
            onMyPurchases = {}
        )
    }
}
