/*
 * Draws a title and its value side by side in one shared color, which defaults to the theme's
 * accent text color, with a medium-weight title, a 2 dp gap and a regular-weight description.
 */
package com.norvilio.mycard.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun CardDataRow(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    title: String,
    desc: String,
    color: Color = AlnoRioTheme.colorSystem.text.accent,
) {
    // fillMaxWidth is chained after the caller's modifier, and top alignment keeps the title level
    // with the first line if the description wraps.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        Text(
            text = title,
            color = color,
            style = AlnoRioTheme.typography.body.sm.medium,
        )
        Spacer(modifier = Modifier.width(2.dp))
        // Only the description receives textModifier, so callers can size or constrain it without
        // touching the title.
        Text(
            text = desc,
            modifier = textModifier,
            color = color,
            style = AlnoRioTheme.typography.body.sm.regular,
        )
    }
}

@Preview
@Composable
private fun CardDataRowPreview() {
    AlnoRioTheme {
        CardDataRow(
            title = "Name:",
            desc = "Bruce Wayne"
        )
    }
}
