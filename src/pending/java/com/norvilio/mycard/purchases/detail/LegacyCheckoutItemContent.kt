/*
 * Draws the legacy checkout item at a lazy list index full width, then a small gap, as the list's
 * per-item composable.
 */
package com.norvilio.mycard.purchases.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvilio.card.datasource.domain.LegacyPurchaseCheckoutItem
import com.norvilio.ui_core.theme.AlnoRioTheme

/** Renders one legacy checkout item followed by a small spacer. */
class LegacyCheckoutItemContent(
    private val items: List<LegacyPurchaseCheckoutItem>,
    private val onCardNumberCopied: () -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Indexes the list directly, so the index must be below its size or this throws.
        val item = items[index]
        LegacyCheckoutItemView(Modifier.fillMaxWidth(), item, onCardNumberCopied)
        // The gap uses the theme's small spacing after every item, including the last.
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
    }
}
