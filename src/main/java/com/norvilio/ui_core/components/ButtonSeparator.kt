/*
 * Draws a divider with a centred uppercase "or" label: a thin accent line on each side of the
 * text, laid out in one row. Spacing and colours come from the theme. A preview renders the
 * divider inside the theme.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.R
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun ButtonSeparator(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(vertical = AlnoRioTheme.spacings.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both lines have weight 1, so they split the width left over after the label equally,
        // which keeps the label centred.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(color = AlnoRioTheme.colorSystem.border.accent)
        )
        // The label comes from string resources and follows the app language; Kotlin's uppercase()
        // ignores locale.
        val labelOr = stringResource(R.string.general_or)
        Text(
            modifier = Modifier.padding(horizontal = AlnoRioTheme.spacings.md),
            color = AlnoRioTheme.colorSystem.text.accent,
            text = labelOr.uppercase()
        )
        // A Spacer with a background draws the same as the Box on the left, so the two lines look
        // identical.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(color = AlnoRioTheme.colorSystem.border.accent)
        )
    }
}

@Preview(heightDp = 400)
@Composable
fun ButtonSeparatorPreview() {
    // The theme wrapper is needed because the separator reads its spacings and colors from
    // AlnoRioTheme.
    AlnoRioTheme {
        ButtonSeparator()
    }
}
