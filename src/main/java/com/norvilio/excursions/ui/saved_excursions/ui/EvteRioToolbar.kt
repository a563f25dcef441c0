/*
 * Draws a bold, centred title bar for the saved excursions screen on a raised surface.
 */
package com.norvilio.excursions.ui.saved_excursions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvilio.excursions.R

@Composable
fun EvteRioToolbar(
    modifier: Modifier
) {
    // The caller's modifier sizes and places the surface, elevation 12.dp casts its shadow, and
    // the theme background colour keeps it matching the screen.
    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.background,
        elevation = 12.dp
    ) {
        // Filling the full width lets Center arrangement put the title at the horizontal middle
        // rather than at the left of a wrap-content row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title comes from a string resource, so it follows the device locale.
            Text(
                text = stringResource(id = R.string.saved_excursions),
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp
            )
        }
    }
}
