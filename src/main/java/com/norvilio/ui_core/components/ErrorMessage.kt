/*
 * Shows an error icon followed by a vertical stack of error messages, one text line per message.
 * All three public ErrorMessage overloads end in the private ErrorMessageInternal, which takes
 * only plain strings. TextConfig inputs are first turned into strings using the current Android
 * Context, while string inputs pass through unchanged.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.norvilio.core.TextConfig
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
private fun ErrorMessageInternal(
    modifier: Modifier = Modifier,
    list: List<String>,
) {
    // Centering aligns the icon with the middle of the whole message column, so with several
    // messages the icon sits beside the block's midpoint rather than the first line.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Filled.Error,
            contentDescription = "",
            modifier = Modifier
                .padding(1.dp)
                .size(20.dp),
            tint = AlnoRioTheme.colorSystem.surface.errorAccent,
        )
        Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.xs))
        // Filling the remaining width lets long messages wrap inside the column instead of pushing
        // past the row.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Messages appear in list order; an empty list leaves just the icon and spacer.
            list.forEach {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = AlnoRioTheme.colorSystem.text.error,
                    style = AlnoRioTheme.typography.body.sm.medium,
                )
            }
        }
    }
}

@Composable
fun ErrorMessage(modifier: Modifier = Modifier, errors: List<TextConfig>) {
    // The Context is read from composition because resolve needs it to turn each TextConfig into a
    // string.
    val context = LocalContext.current
    ErrorMessageInternal(
        modifier,
        errors.map { it.resolve(context) }
    )
}

@Composable
fun ErrorMessage(modifier: Modifier = Modifier, vararg errors: TextConfig) {
    // The vararg array becomes a list so the list overload does the resolving.
    ErrorMessage(modifier, errors.toList())
}

@Composable
fun ErrorMessage(modifier: Modifier = Modifier, vararg errors: String) {
    // Plain strings need no resolving, so they go straight to the internal layout.
    ErrorMessageInternal(modifier, errors.toList())
}
