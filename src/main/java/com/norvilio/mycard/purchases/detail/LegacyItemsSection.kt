/*
 * Renders the item summary for a legacy purchase inside a lazy list: the items are split by the
 * child-card flag, and each non-empty group gets one line showing its count. LegacyItemsSection
 * holds the screen state and does the drawing. purchaseDetailsLegacyTotal builds a section on each
 * call and runs it in the list's item scope.
 */
package com.norvilio.mycard.purchases.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvilio.card.datasource.domain.LegacyPurchaseCheckoutItem
import com.norvilio.card.datasource.domain.Purchase
import com.norvilio.mycard.R
import com.norvilio.ui_core.theme.AlnoRioTheme

internal class LegacyItemsSection(
    private val state: PurchaseDetailScreenState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Precondition: state.purchase must be Purchase.Legacy, otherwise this cast throws.
        val legacyPurchase = state.purchase as Purchase.Legacy
        // The top gap appears only when there are items, while the bottom spacer is drawn either
        // way.
        if (legacyPurchase.items.isNotEmpty()) {
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
        }
        // Split items into child cards and adult cards; a missing flag counts as adult
        val (child, adult) = legacyPurchase.items.fold(
            initial = mutableListOf<LegacyPurchaseCheckoutItem>() to mutableListOf<LegacyPurchaseCheckoutItem>()
        ) { acc, item ->
            val (child, adult) = acc
            // Example: flags true, null and false give one child item and two adult items.
            if (item.isChildCard ?: false) child.add(item) else adult.add(item)
            acc
        }

        // The adult line comes first, and its template takes the group size as its formatted
        // argument.
        if (adult.isNotEmpty()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = String.format(
                    stringResource(R.string.purchases_legacy_item_label_adult),
                    adult.size
                ),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.sm.regular
            )
        }

        if (child.isNotEmpty()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = String.format(
                    stringResource(R.string.purchases_legacy_item_label_child),
                    child.size
                ),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.sm.regular
            )
        }

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
    }
}

/** The legacy card counts as the screen's list item. */
@Composable
internal fun LazyItemScope.purchaseDetailsLegacyTotal(state: PurchaseDetailScreenState) {
    // Builds a fresh section on each recomposition and passes this scope as the argument.
    LegacyItemsSection(state)(this)
}
