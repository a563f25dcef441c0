package app.checkout

/**
 * Data class representing a cart item with more information on all products.
 */
data class CouponCartModification(
        val localCartId: String,
        val oldProduct: ShopProduct,
        val newProduct: ShopProduct,
        val comparisonProduct: ShopProduct
)
