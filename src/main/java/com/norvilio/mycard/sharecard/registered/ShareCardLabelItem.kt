/*
 * Builds a lazy-list item lambda that shows a full-width h4 headline containing the card number
 * from the screen state, followed by small spacing.
 */
package com.norvilio.mycard.sharecard.registered

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norvilio.mycard.R
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * The localized string resource serves as the format pattern, and String.format fills it with
 * state.cardNumber using the default locale.
 */
@Composable
internal fun ShareCardLabelItem(
    state: ShareCardScreenState
): @Composable (LazyItemScope.() -> Unit) = {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = String.format(
            stringResource(R.string.share_card_label_allready_in_account),
            state.cardNumber
        ),
        style = AlnoRioTheme.typography.headlines.graebenbach.h4,
        color = AlnoRioTheme.colorSystem.text.primary
    )
    Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
}
