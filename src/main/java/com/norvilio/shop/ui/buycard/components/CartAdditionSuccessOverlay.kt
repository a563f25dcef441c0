/*
 * Shows a success banner after an item is added to the cart: a centered title, then a row with a
 * bold description and a right-arrow icon, all in the theme's success colors. On entering
 * composition it starts a five-second timer and then calls onRequestClose. The overlay does not
 * hide itself, so the caller owns its visibility and must remove it in that callback. A preview
 * renders it inside AlnoRioTheme with the default arguments.
 */
package com.norvilio.shop.ui.buycard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvilio.shop.R
import com.norvilio.ui_core.theme.Graebenbach
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.delay

@Composable
fun CartAdditionSuccessOverlay(
    modifier: Modifier = Modifier,
    onRequestClose: () -> Unit = {}
) {
    // Close the overlay automatically after five seconds.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so the timer runs once each time the overlay enters
        // composition, not on recomposition. If the overlay leaves composition before five seconds
        // pass, the coroutine is cancelled and onRequestClose is not called.
        delay(5_000)
        // With the default empty lambda nothing happens here, which is what the preview relies on.
        onRequestClose()
    }

    Column(
        modifier = modifier
            .background(AlnoRioTheme.colorSystem.surface.success)
            .padding(horizontal = AlnoRioTheme.spacings.lg, vertical = AlnoRioTheme.spacings.md),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.shop_success_overlay_label_title),
            modifier = Modifier.fillMaxWidth(), color = AlnoRioTheme.colorSystem.text.success,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.body.sm.regular
        )
        Spacer(Modifier.height(AlnoRioTheme.spacings.xs))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The color and fontWeight arguments take precedence over the same fields in style.
            // Changing only the TextStyle values will therefore not change how this text looks.
            Text(
                stringResource(R.string.shop_success_overlay_label_description),
                color = AlnoRioTheme.colorSystem.text.success,
                fontWeight = FontWeight.Bold,
                style = TextStyle(
                    color = AlnoRioTheme.colorSystem.text.success,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = Graebenbach,
                    letterSpacing = 0.7.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.9.sp
                )
            )
            Spacer(Modifier.width(AlnoRioTheme.spacings.xs))
            Icon(
                painterResource(R.drawable.ic_arrow_right),
                "",
                modifier = Modifier.size(20.dp),
                tint = AlnoRioTheme.colorSystem.surface.successAccent
            )
        }
    }
}

/**
 * The preview passes no close callback, so the banner stays visible in the preview after the
 * five-second delay.
 */
@Preview(showBackground = true, widthDp = 640, heightDp = 420)
@Composable
private fun CartAdditionSuccessOverlayPreview() {
    AlnoRioTheme {
        CartAdditionSuccessOverlay()
    }
}
