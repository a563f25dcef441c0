/*
 * Groups new-buy products under one titled, iconed segment.
 */
package app.checkout

data class NewBuySegmentData(
        val title: String,
        val icon: String,
        val products: ArrayList<NewBuyShopProduct>
)
