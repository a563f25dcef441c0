/*
 * Renders every snackbar queued on the given SnackbarHostState in the app's look: a white
 * container, primary text colour and md padding. When the item being shown carries
 * AlnoRioSnackbarVisuals, its style picks one accent colour that tints both the optional icon and
 * the optional title. Any other visuals fall back to the blue accent and show only the message.
 */
package com.norvilio.ui_core.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * The app's snackbar host: shows what [SnackbarHostState.showSnackbar] queued, an
 * [AlnoRioSnackbarVisuals] with its title, icon and the colours of its [SnackbarStyle].
 */
@Composable
fun AlnoRioSnackbar(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
) {
    // The lambda runs for the snackbar now on screen. The safe cast gives null for visuals of any
    // other type, which is why every later read of visuals is null-guarded.
    SnackbarHost(hostState = snackbarHostState, modifier = modifier) { data ->
        val visuals = data.visuals as? AlnoRioSnackbarVisuals
        val colors = AlnoRioTheme.colorSystem
        // Null from a failed cast, or any style not listed, lands in else; for example, a plain
        // showSnackbar("Saved") call gets accentBlue.
        val accent = when (visuals?.style) {
            SnackbarStyle.Error -> colors.surface.errorAccent
            SnackbarStyle.Success -> colors.surface.successAccent
            SnackbarStyle.Warning -> colors.surface.warningAccent
            else -> colors.surface.accentBlue
        }
        Snackbar(
            modifier = Modifier.padding(AlnoRioTheme.spacings.md),
            containerColor = colors.surface.white,
            contentColor = colors.text.primary,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                visuals?.iconRes?.let {
                    Icon(painter = painterResource(it), contentDescription = null, tint = accent)
                }
                Column {
                    visuals?.title?.let {
                        Text(text = it, color = accent, style = AlnoRioTheme.typography.body.base.bold)
                    }
                    // Read from data.visuals rather than the cast value, so the message shows even
                    // when the cast gave null.
                    Text(text = data.visuals.message, style = AlnoRioTheme.typography.body.sm.regular)
                }
            }
        }
    }
}
