/*
 * Shows a string resource as a medium-weight body1 label that titles a filter section; callers
 * supply spacing through the modifier.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
fun FilterDialogHeader(modifier: Modifier, labelRes: Int) {
    // TextAlign.Center only centres lines within the text's own width unless the modifier makes it
    // wider.
    Text(
        text = stringResource(labelRes),
        modifier = modifier,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1
    )
}
