/*
 * Turns a cart into the checkout request payload. Each card item becomes one entry holding its
 * product id, optional card metadata and optional coupon code. Each additional product becomes an
 * entry holding only its id. Card entries come first, followed by additional products. The session
 * tokens of all active promo codes are passed alongside the items.
 */
@file:JvmName("CartKt")

package com.norvilio.shop.utils

import com.norvilio.shop.domain.CreateCheckoutItemsResult
import com.norvilio.shop.domain.ShopProductType
import com.norvilio.shop.network.dto.CheckoutCouponRedemption
import com.norvilio.shop.network.dto.CheckoutItemCardMetadata
import com.norvilio.shop.network.dto.CheckoutItemData

fun Cart.Data.createCheckoutItems(): CreateCheckoutItemsResult {
    val cardItems = this.cartItems.map { item ->
        when (item) {
            is Cart.Item.BuyNewCard -> {
                val digitalProductVersion = item.product.digitalProductVersion
                // The digital version's id replaces the product id only when the item is marked
                // digital-only and the product has such a version; otherwise the regular product
                // id is sent.
                val productId = if (item.onlyDigital && digitalProductVersion != null) {
                    digitalProductVersion.id
                } else {
                    item.product.id
                }

                CheckoutItemData(
                    itemId = productId,
                    cardMetadata = if (item.product.type == ShopProductType.YouthCardPurchase) {
                        CheckoutItemCardMetadata(
                            selectedYear = item.selectedYouthAge,
                        )
                    } else null,
                    couponRedemption = item.appliedCouponCode?.let {
                        CheckoutCouponRedemption(
                            code = it.code,
                        )
                    },
                )
            }

            is Cart.Item.ExtendCard -> {
                // An extension names the existing card by its number instead of a year.
                CheckoutItemData(
                    itemId = item.product.id,
                    cardMetadata = CheckoutItemCardMetadata(cardNumber = item.card.cardNumber),
                    couponRedemption = item.appliedCouponCode?.let {
                        CheckoutCouponRedemption(
                            code = it.code,
                        )
                    },
                )
            }
        }
    }
    val additionalProducts = this.additionalProducts.map { product ->
        CheckoutItemData(product.id)
    }

    val checkoutItems = cardItems + additionalProducts

    return CreateCheckoutItemsResult(
        items = checkoutItems,
        sessionTokens = this.activePromoCodes.values.map { it.sessionToken }
    )
}
