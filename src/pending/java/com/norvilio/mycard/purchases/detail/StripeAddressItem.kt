/*
 * Supplies the address block of a Stripe purchase as lazy list item content, drawing AddressBlock
 * at full width from the screen state's purchase, which must be Purchase.Stripe or the cast
 * throws.
 */
package com.norvilio.mycard.purchases.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.card.datasource.domain.Purchase

internal class StripeAddressItem(
    private val state: PurchaseDetailScreenState,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        AddressBlock(
            Modifier.fillMaxWidth(),
            state.purchase as Purchase.Stripe
        )
    }
}
