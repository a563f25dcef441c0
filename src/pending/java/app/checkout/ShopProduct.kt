/*
 * Describes a shop product and turns it into two forms: a Firebase Analytics item bundle for event
 * logging and a ShopProductNavArg for navigation. Neither conversion changes the product.
 */
package app.checkout

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvilio.navigation.navobjs.ShopProductNavArg

data class ShopProduct(
    val id: String,
    val title: String,
    val type: ProductType,
    val images: List<String>,
    val priceId: String,
    val displayPrice: Double,
    val defaultPriceId: String,
    val defaultDisplayPrice: Double,
    val season: List<String>,
    val seasonText: String,
    val yearOfBirthFrom: Int?,
    val yearOfBirthTo: Int?,
    val validFrom: org.joda.time.DateTime?,
    val validTo: org.joda.time.DateTime?,
    val attachedProductValidFrom: org.joda.time.DateTime?,
    val attachedProductValidTo: org.joda.time.DateTime?,
    val digitalProductVersion: ShopProduct?,
    val edition: String?,
    val hint: String,
    val productImageUrl: String
) {
    /**
     * Fills the standard item parameters: the type's analytics category goes in as the category
     * and seasonText as the brand. The price is displayPrice, not defaultDisplayPrice.
     */
    fun toAnalyticsBundle() = Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_ID, id)
        putString(FirebaseAnalytics.Param.ITEM_NAME, title)
        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, type.analyticsItemCategory)
        putString(FirebaseAnalytics.Param.ITEM_BRAND, seasonText)
        putDouble(FirebaseAnalytics.Param.PRICE, displayPrice)
        // The quantity is fixed, so each bundle counts exactly one item.
        val quantity: Long = 1
        putLong(FirebaseAnalytics.Param.QUANTITY, quantity)
    }

    /**
     * Passes every field by position, so this order must match ShopProductNavArg's constructor.
     * The type is passed as its id, and a nested digital version is converted by recursion, or
     * passed as null when absent.
     */
    fun toNavArg(): ShopProductNavArg{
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
