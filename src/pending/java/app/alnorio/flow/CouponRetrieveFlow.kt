/*
 * Builds a cold flow that turns cart items into coupon request lines, sends them with the query
 * through the holder's ShopApiClient, and maps the reply with ButtonHelper. Collectors see
 * LoadingState first, then one DataResult or ErrorResult, and Idle last, because the finally block
 * emits it even after a failure. Each collection repeats the network call.
 */
package app.alnorio.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import app.items.BuyGiftcardItem
import app.items.BuyNewCard
import app.items.ExtendCard
import app.shared.ButtonHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import shop.network.dto.RetrieveCouponCartItemDescription

class CouponRetrieveFlow(
    private val holder: CouponServiceHolder,
    private val query: String,
    private val items: AdditionalProducts,
    ) {

    fun asFlow() : Flow<ResultState<RetrieveCoupon>> = flow {
        emit(LoadingResult(LoadingState))
        try {
            // Items that already have a code applied are left out
            val adapted = items.mapNotNull { i ->
                val stripeProductId = when (i) {
                    is BuyNewCard -> {
                        // A digital-only new card uses the digital product version's id when one
                        // exists and falls back to the base product id otherwise.
                        if ( i.onlyDigital ) {
                            i.product.digitalProductVersion?.id ?: i.product.id
                        } else {
                            i.product.id
                        }
                    }
                    is ExtendCard -> i.product.id
                    is BuyGiftcardItem -> i.product.id
                }

                // Only ExtendCard items carry a card number; every other item sends null.
                val extendedCardNumber = (i as? ExtendCard)?.card?.cardNumber

                RetrieveCouponCartItemDescription(
                    cartItemLocalId = i.id,
                    productId = stripeProductId,
                    cardNumber = extendedCardNumber
                ).takeIf { i.appliedCode == null }
            }
            val resp = holder
                .service
                .retrieveCoupon(
                    _query = query,
                    items = adapted
                )
            val mapped = ButtonHelper.mapCouponRetrieve(resp)
            // A reply that ButtonHelper cannot map is reported as an error rather than as empty
            // data.
            if (mapped != null) {
                emit(DataResult(mapped))
            } else {
                emit(ErrorResult(IllegalStateException("Cannot domain-map CouponRetrieve")))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        } finally {
            emit(LoadingResult(Idle))
        }
    }

}
