/*
 * Groups gift card products under one titled, iconed segment.
 */
package app.checkout

data class BuyGiftcardSegmentData(
        val title: String,
        val icon: String,
        val products: ArrayList<GiftCardCryptoShopProduct>
)
