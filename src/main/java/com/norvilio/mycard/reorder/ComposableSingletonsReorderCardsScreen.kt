package com.norvilio.mycard.reorder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvilio.mycard.R
import com.norvilio.ui_core.theme.AlnoRioTheme

// Header item shown above the list of cards to be sorted
internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.sort_card_label_text),
        modifier = Modifier
            .fillMaxWidth(),
        color = AlnoRioTheme.colorSystem.text.primary,
        style = AlnoRioTheme.typography.body.base.regular
    )
}
