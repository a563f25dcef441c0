/*
 * Reacts to a coupon lookup result by updating the shared view model. Loading updates progress,
 * and an error shows a snackbar. Data either applies the coupon, offers matching renewal or
 * upgrade cart items for selection, or removes the session's promo code.
 */
package app.cart2

import app.checkout.CouponRetrieve
import app.checkout.PromoCode
import app.checkout.PromoSelectionState
import app.content.DataResult
import app.content.ErrorResult
import app.content.FormattedResource
import app.content.LoadingResult
import app.content.ResourceText
import app.content.ResultState
import app.ui.fontstate.ErrorState
import app.ui.fontstate.WarningState
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.flow.update

/**
 * promoCode is used only to format the success message.
 */
class PromoCodeEventHandler(private val viewModel: ShopSummaryViewModel, private val promoCode: String) {
    suspend operator fun invoke(event: ResultState<CouponRetrieve>) {
        when (event) {
            is LoadingResult -> {
                // The loading result's own progress bar state replaces the view model's current
                // one.
                viewModel.progressBarState.update { event.progressBarState }
            }

            is DataResult<CouponRetrieve> -> {
                val data = event.data
                // Only products marked promoApplied count, and an empty list means the code fit
                // nothing.
                val cartProducts = data.promotedProducts.filter { it.promoApplied }

                if (cartProducts.isNotEmpty()) {
                    // These IDs are matched against each cart product's id, so a match means the
                    // coupon covers that product.
                    val eligibleProductIds = data.couponProducts.map { it.stripeProductId }
                    // Renewal/upgrade items without a code whose product the coupon covers
                    val applicableCartItems = viewModel.cartRepository.cart.value.cartItems
                        .filter { item ->
                            val product = item.getProduct()
                            when (product.productType) {
                                ShopProductType.AdultCardRenewal,
                                ShopProductType.YouthCardRenewal,
                                ShopProductType.YouthAdultUpgradePurchase,
                                -> {
                                    // Items that already carry a code are left out of the
                                    // candidates.
                                    item.getAppliedCode() == null && eligibleProductIds.contains(
                                        item.getProduct().id
                                    )
                                }

                                else -> false
                            }
                        }

                    // Selection starts null and the full response is stored with the candidates.
                    // Nothing is applied to the cart on this branch.
                    if (applicableCartItems.isNotEmpty()) {
                        viewModel.promoSelectionState.update {
                            PromoSelectionState(
                                promos = applicableCartItems,
                                selection = null,
                                promoResponse = data,
                            )
                        }
                    } else {
                        // Keys are localCartId. Products A and B give {A: productA, B: productB},
                        // and with a duplicate key the last pair wins.
                        val appliedCoupons = cartProducts.associate {
                            it.localCartId to it.product
                        }
                        viewModel.cartRepository.applyCoupons(
                            appliedCoupons,
                            data.coupon,
                            data.sessionToken
                        )

                        // The input is cleared and success reported only after applyCoupons
                        // returns.
                        viewModel.promoCodeState.update { it.copy(promoCode = "") }
                        viewModel.mutableEvents.emit(
                            ShowSnackbar(
                                FormattedResource(
                                    R.string.cart_promo_code_label_add_success,
                                    PromoCode(promoCode)
                                )
                            )
                        )
                    }
                } else {
                    // The response's session token is removed as a one-element list.
                    viewModel.cartRepository.removePromoCodes(listOf(data.sessionToken))
                    viewModel.mutableEvents.emit(
                        ShowSnackbar(
                            ResourceText(R.string.cart_promo_code_error_could_not_apply),
                            WarningState,
                        )
                    )
                }
            }

            is ErrorResult<CouponRetrieve> -> {
                // Any error shows generic text in ErrorState, and progress state is left unchanged
                // here.
                viewModel.mutableEvents.emit(
                    ShowSnackbar(
                        ResourceText(R.string.general_error_label_description),
                        ErrorState
                    )
                )
            }
        }
    }
}
