/*
 * Gathers every action the shop summary screen can report into one sealed hierarchy: cart item
 * changes, the promo code flow, optional extra products, checkout and view tracking. Objects stand
 * for actions with no data. Data classes carry the item, product, code or flag that the action
 * needs, and events with equal values compare equal.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.compose.runtime.Immutable
import com.norvilio.shop.domain.PromoCode
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.utils.Cart

/**
 * Because the class is sealed, a when over these events can be exhaustive, so any when written
 * that way must handle each new subclass.
 */
sealed class ShopSummaryScreenEvents {
    @Immutable
    data object LoadAdditionalProducts : ShopSummaryScreenEvents()

    @Immutable
    data class UpdateItem(val item: Cart.Item) : ShopSummaryScreenEvents()

    @Immutable
    data class RemoveCartItem(val item: Cart.Item) : ShopSummaryScreenEvents()

    @Immutable
    data object OnCheckoutClicked : ShopSummaryScreenEvents()

    /**
     * One event with a Boolean covers both directions, so the handler reads include to tell which
     * way to go.
     */
    data class IncludeAdditionalProduct(
        val shopProduct: ShopProduct, val include: Boolean
    ) : ShopSummaryScreenEvents()

    @Immutable
    data class SetPromoOpenState(val open: Boolean) : ShopSummaryScreenEvents()

    @Immutable
    data class ChangePromoSelectedItem(val item: Cart.Item) : ShopSummaryScreenEvents()

    @Immutable
    data object ApplyPromoCodeSelection : ShopSummaryScreenEvents()

    @Immutable
    data class UpdatePromoCode(val code: String) : ShopSummaryScreenEvents()

    @Immutable
    data class AddPromoCode(val code: PromoCode) : ShopSummaryScreenEvents()

    @Immutable
    data class RemovePromoCode(val code: PromoCode) : ShopSummaryScreenEvents()

    @Immutable
    data object OnClosePomoSelection : ShopSummaryScreenEvents()

    @Immutable
    data object TrackViewCart : ShopSummaryScreenEvents()

    /**
     * Carries the cart item together with a digital flag, so the same item can be checked under
     * either setting.
     */
    @Immutable
    data class CheckPromoApplicable(
        val item: Cart.Item,
        val digital: Boolean
    ) : ShopSummaryScreenEvents()
}
