/*
 * Draws the title line of a legacy purchase detail screen by filling a localized template with the
 * purchase date. LegacyTitleItem reads the date from the screen state, and
 * purchaseDetailsLegacyHeader wraps it as a lazy list item.
 */
package com.norvilio.mycard.purchases.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvilio.card.datasource.domain.Purchase
import com.norvilio.mycard.R
import com.norvilio.ui_core.theme.AlnoRioTheme

private class LegacyTitleItem(
    private val state: PurchaseDetailScreenState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = String.format(
                stringResource(R.string.purchases_legacy_item_label_title),
                (state.purchase as Purchase.Legacy).date.toString("dd.MM.yyyy")
            ),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.headlines.graebenbach.h3,
        )
    }
}

/** The legacy header as the screen's list item. */
@Composable
internal fun LazyItemScope.purchaseDetailsLegacyHeader(state: PurchaseDetailScreenState) {
    LegacyTitleItem(state)(this)
}
