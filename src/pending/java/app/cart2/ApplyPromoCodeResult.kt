/*
 * Turns the result of applying a promo code to one cart item into cart updates or a snackbar. An
 * error, or a coupon check that comes back invalid, emits a warning snackbar whose text depends on
 * whether the item is digital. A loading result is written onto the item. A valid result rewrites
 * the item's new-cart modification with the coupon product. It then points the item's coupon
 * entries at the item's current product, using the updated item read back from the cart flow.
 */
package app.cart2

import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.ResourceText
import app.content.ResultState
import app.items.CartEntry
import app.items.CartItem
import app.ui.fontstate.WarningState
import com.brainbehind.AlnoRio.R
import paymentsheet.ui.CanAddCardPredicate

class ApplyPromoCodeResult(
    private val viewModel: ShopSummaryViegetModel,
    private val isDigital: Boolean,
    private val cartItem: CartItem
) {

    /**
     * Called once per result state, so one apply request can reach this first as loading and then
     * as error or data.
     */
    suspend operator fun invoke(action: ResultState) {

        when (action) {
            is ErrorResult -> viewModel.mutableEvents.emit(ShowSnackbar(ResourceText(if (isDigital) R.string.cart_promo_code_error_could_not_apply_to_digital else R.string.cart_promo_code_error_could_not_apply_to_physical), WarningState))
            is LoadingResult -> viewModel._cartFlow.updateItem(cartItem.id, CanAddCardPredicate(action))
            is DataResult -> {
                // When valid is false, nothing in the cart is changed and only the snackbar below
                // is shown.
                if(action.data.couponProductCheck.valid) {
                    // updateItem returns the updated cart, and the item is looked up again by id.
                    // If the item is no longer in the cart, firstOrNull gives null and the coupon
                    // product update is skipped.
                    val updatedItem = viewModel._cartFlow.updateItem(cartItem.id) { item ->
                        item.applyModification {
                            // Only NewCartModification instances are changed; any other
                            // modification passes through unchanged.
                            if (it is NewCartModification) {
                                it.updateItemOnPromoCodeAdd(action.data.couponProduct, isDigital)
                            }

                            it
                        }
                    }.cartItems.firstOrNull { it.id == cartItem.id }

                    if (updatedItem != null) {
                        // Point the promo code entries of this item at its new product
                        val usesDigitalComparison = updatedItem is CartEntry && updatedItem.usesDigitalComparison
                        viewModel._cartFlow.updateCouponProduct(updatedItem.id, updatedItem.product, usesDigitalComparison)
                    }
                } else {
                    viewModel.mutableEvents.emit(
                        ShowSnackbar(
                            ResourceText(
                                if (isDigital) R.string.cart_promo_code_error_could_not_apply_to_digital else R.string.cart_promo_code_error_could_not_apply_to_physical
                            ), WarningState
                        )
                    )
                }
            }
        }
    }
}
