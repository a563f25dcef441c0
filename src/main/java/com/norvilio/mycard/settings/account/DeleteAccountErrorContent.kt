/*
 * Draws a full-width row holding an info icon and the delete-account error text, styled in the
 * theme's error accent colour; as a ColumnScope extension it can only be placed inside a Column.
 */
package com.norvilio.mycard.settings.account

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.norvilio.mycard.R
import com.norvilio.ui_core.theme.AlnoRioTheme

// Error banner shown inside the delete account dialog card.
@Composable
internal fun ColumnScope.DeleteAccountErrorContent(
    state: AccountSettingsScreenState,
    context: Context,
) {
    // The background is applied before the padding, so the 10%-alpha error tint also fills the
    // padded area around the icon and text.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    AlnoRioTheme.colorSystem.surface.errorAccent.copy(
                        alpha = 0.1f,
                    ),
                )
                .padding(
                    all = AlnoRioTheme.spacings.md,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.ic_tab_info),
            contentDescription = "",
            tint = AlnoRioTheme.colorSystem.surface.errorAccent,
        )
        Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
        // When deleteAccountError is null, the safe call skips resolve and orEmpty gives an empty
        // string, so the tinted row still shows, with only the icon.
        Text(
            modifier = Modifier,
            text = state.deleteAccountError?.resolve(context).orEmpty(),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular,
        )
    }
}
