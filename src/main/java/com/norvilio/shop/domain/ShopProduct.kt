/*
 * Holds one shop product as a domain value and converts it to and from ShopProductNavArg for
 * navigation. Every field carries across one-to-one except the type, which travels as its string
 * id. A nested digital product version is converted recursively in both directions. Derived
 * properties classify the product by its type, pick a display image and build an analytics Bundle
 * that describes one unit at the current display price.
 */
package com.norvilio.shop.domain

import android.os.Bundle
import com.norvilio.navigation.navobjs.ShopProductNavArg
import org.joda.time.DateTime

data class ShopProduct(
    val id: String,
    val title: String,
    val type: ShopProductType,
    val images: List<String>,
    val priceId: String,
    val displayPrice: Double,
    val defaultPriceId: String,
    val defaultDisplayPrice: Double,
    val season: List<String>,
    val seasonText: String,
    val yearOfBirthFrom: Int?,
    val yearOfBirthTo: Int?,
    val validFrom: DateTime?,
    val validTo: DateTime?,
    val attachedProductValidFrom: DateTime?,
    val attachedProductValidTo: DateTime?,
    val digitalProductVersion: ShopProduct?,
    val edition: String?,
    val hint: String,
    val productImageUrl: String
) {
    companion object {
        /**
         * Rebuilds the product from its navigation form. A type string that is not recognized
         * becomes ShopProductType.Unknown, so a later toNavArg does not recover the original
         * string.
         */
        fun fromNavArg(arg: ShopProductNavArg): ShopProduct {
            return ShopProduct(
                arg.id,
                arg.title,
                ShopProductType.fromId(arg.type),
                arg.images,
                arg.priceId,
                arg.displayPrice,
                arg.defaultPriceId,
                arg.defaultDisplayPrice,
                arg.season,
                arg.seasonText,
                arg.yearOfBirthFrom,
                arg.yearOfBirthTo,
                arg.validFrom,
                arg.validTo,
                arg.attachedProductValidFrom,
                arg.attachedProductValidTo,
                arg.digitalProductVersion?.let { fromNavArg(it) },
                arg.edition,
                arg.hint,
                arg.productImageUrl
            )
        }
    }

    /**
     * True only for AdultCardPurchase and AdultCardRenewal; DigitalAdultCardPurchase and the youth
     * types give false.
     */
    val isAdultProduct: Boolean
        get() {
            return when (type) {
                ShopProductType.AdultCardPurchase -> true
                ShopProductType.AdultCardRenewal -> true
                else -> false
            }
        }

    /**
     * Counts the youth-to-adult upgrade and both renewal types as renewals; plain purchases,
     * additional cards, digital products and Unknown do not count.
     */
    val isRenewProduct: Boolean
        get() {
            return when (type) {
                ShopProductType.AdultCardPurchase -> false
                ShopProductType.AdultCardRenewal -> true
                ShopProductType.YouthAdultUpgradePurchase -> true
                ShopProductType.YouthCardRenewal -> true
                else -> false
            }
        }

    val imageUrl: String
        get() {
            // Falls back to productImageUrl only when the images list is empty.
            return images.firstOrNull() ?: productImageUrl
        }

    val analyticsItem: Bundle
        get() {
            // Each call builds a new Bundle. Quantity is fixed at 1, and price uses displayPrice,
            // not defaultDisplayPrice.
            return Bundle().apply {
                putString("item_id", id)
                putString("item_name", title)
                putString("item_category", type.analyticsItemCategory)
                putString("item_brand", seasonText)
                putDouble("price", displayPrice)
                putLong("quantity", 1)
            }
        }

    fun toNavArg(): ShopProductNavArg {
        return ShopProductNavArg(
            id,
            title,
            type.id,
            images,
            priceId,
            displayPrice,
            defaultPriceId,
            defaultDisplayPrice,
            season,
            seasonText,
            yearOfBirthFrom,
            yearOfBirthTo,
            validFrom,
            validTo,
            attachedProductValidFrom,
            attachedProductValidTo,
            digitalProductVersion?.toNavArg(),
            edition,
            hint,
            productImageUrl
        )
    }
}
