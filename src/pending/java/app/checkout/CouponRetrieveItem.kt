/*
 * Like CheckProductItem, plus the local cart id of the item.
 */
package app.checkout

data class CouponRetrieveItem(
        val product: ShopProduct,
        val promoApplied: Boolean,
        val promoAppliedMessage: String,

        val localCartId: String
)
