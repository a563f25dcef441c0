/*
 * Defines the closed set of user actions the buy-card screen can send, so a when over them needs
 * no else branch.
 */
package com.norvilio.shop.ui.buycard.ui

import com.norvilio.shop.domain.ShopProduct

sealed class BuyCardScreenEvents {
    data class TrackProductView(val shopProduct: ShopProduct) : BuyCardScreenEvents()
    /**
     * Carries a position in the segment list, not the segment text.
     */
    data class SelectSegment(val segmentIndex: Int) : BuyCardScreenEvents()
    data class AddCard(val item: ShopProduct) : BuyCardScreenEvents()
    data class RemoveCard(val item: ShopProduct) : BuyCardScreenEvents()
    data object CloseCartAdditionSuccessOverlay : BuyCardScreenEvents()
    data object CloseCartOverflowSnackbar : BuyCardScreenEvents()
    data object PropagateCart : BuyCardScreenEvents()
}
