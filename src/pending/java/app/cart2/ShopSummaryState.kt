/*
 * Immutable snapshot of what the shop summary screen draws: progress, cart, additional products
 * and promo data. The promo selection may be null.
 */
package app.cart2

import app.checkout.PromoDataState
import app.checkout.PromoSelectionState
import app.content.ProgressBarState
import app.items.Cart
import app.products.AdditionalProducts

data class ShopSummaryScreenDataState(
    val progressBarState: ProgressBarState,
    val cartData: Cart,
    val additionalProducts : AdditionalProducts,
    val promoDataState: PromoDataState,
    val promoSelectionState: PromoSelectionState?
)
