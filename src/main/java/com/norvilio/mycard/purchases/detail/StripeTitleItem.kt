/*
 * Draws the header of a Stripe purchase detail screen from a localized template filled with the
 * order number and the purchase date. StripeTitleItem reads both values from the screen state, and
 * stripeHeader runs it as a lazy list item.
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

internal class StripeTitleItem(
    private val state: PurchaseDetailScreenState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = String.format(
                stringResource(R.string.purchase_details_label_title),
                (state.purchase as Purchase.Stripe).orderNumber,
                (state.purchase as Purchase.Stripe).date.toString("dd.MM.yyyy")
            ),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.headlines.graebenbach.h3
        )
    }
}

/** The Stripe header as the screen's list item. */
@Composable
internal fun LazyItemScope.stripeHeader(state: PurchaseDetailScreenState) {
    StripeTitleItem(state)(this)
}
