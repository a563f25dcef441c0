/*
 * Checkout event that sets whether an additional shop product is included.
 */
package app.cart2

import app.checkout.ShopProduct

data class IncludeAdditionalProduct(
    val shopProduct: ShopProduct,
    val include: Boolean
): CheckoutEventBase()
