package com.norvilio.mycard.purchases.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Divider list items between the Stripe blocks: a full-width 1.5 dp rule with theme spacing lg
 * above and below.
 */
@Composable
internal fun stripeSpacerOne() = StripeDivider()

@Composable
internal fun stripeSpacerTwo() = StripeDivider()

@Composable
internal fun stripeSpacerThree() = StripeDivider()

@Composable
private fun StripeDivider() {
    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
    HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.5.dp, color = AlnoRioTheme.colorSystem.border.primary)
    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
}
