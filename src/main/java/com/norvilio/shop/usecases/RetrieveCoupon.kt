/*
 * Asks the shop service whether a promo code applies to the cart items that carry no coupon yet,
 * and maps the reply to a domain coupon. Each item is described by its local id, the product id to
 * price and, for card extensions, the card number. The flow emits Loading, then Data or Error,
 * then Idle, and it rethrows cancellation.
 */
package com.norvilio.shop.usecases

import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.shop.domain.CouponRetrieve
import com.norvilio.shop.network.ShopService
import com.norvilio.shop.network.dto.RetrieveCouponCartItemDescription
import com.norvilio.shop.network.dto.toDomain
import com.norvilio.shop.utils.Cart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RetrieveCoupon(
    private val service: ShopService,
) {
    fun execute(
        promoCode: String,
        items: List<Cart.Item>,
    ): Flow<DataState2<CouponRetrieve>> {
        return flow {
            emit(
                DataState2.Loading(
                    progressBarState = ProgressBarState.Loading,
                )
            )
            val result: DataState2<CouponRetrieve> = try {
                // takeIf turns items that have an appliedCouponCode into null, and mapNotNull
                // drops them. With two items where one already has a coupon, only one description
                // is sent.
                val itemDescriptions = items
                    .mapNotNull {
                        RetrieveCouponCartItemDescription(
                            localCartId = it.id,
                            stripeProductId = when (it) {
                                is Cart.Item.BuyNewCard -> {
                                    if (it.onlyDigital) {
                                        // A digital-only new card uses the id of the product's
                                        // digital version, or the product's own id when there is
                                        // no digital version.
                                        it.product.digitalProductVersion?.id ?: it.product.id
                                    } else {
                                        it.product.id
                                    }
                                }

                                is Cart.Item.ExtendCard -> {
                                    it.product.id
                                }
                            },
                            cardNumber = (it as? Cart.Item.ExtendCard)?.card?.cardNumber,
                        ).takeIf { _ ->
                            // items that already carry a coupon are left out
                            it.appliedCouponCode == null
                        }
                    }

                val couponRetrieveDto = service.retrieveCoupon(
                    couponCode = promoCode,
                    items = itemDescriptions,
                )

                val state = couponRetrieveDto.toDomain()
                    ?.let { DataState2.Data(data = it) }
                    ?: DataState2.Error(IllegalStateException("Cannot domain-map CouponRetrieve"))

                state
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                DataState2.Error(
                    exception = e,
                )
            }
            emit(result)
            emit(
                DataState2.Loading(
                    progressBarState = ProgressBarState.Idle,
                )
            )
        }
    }
}
