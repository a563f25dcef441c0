/*
 * Holds cart items, active promo and voucher codes and extra products, and derives analytics
 * bundles, a price total, item counts and delivery flags from them.
 */
package app.items

import android.os.Bundle
import app.checkout.CodeDiscount
import app.checkout.Labeled
import app.checkout.PromoCode

data class Data(
    val cartItems: Yf.b_2<CartItem> = Zf.j_2.e,
    val activePromoCodes: Yf.g_2<Labeled, CodeDiscount> = T.c_2.p(),
    val activeVoucherCodes: Yf.g_2<Labeled, CodeDiscount> = T.c_2.p(),
    val additionalProducts: Yf.c_2<*> = cg.c_2.w
) {

    fun bundlesAndTotal(): Pair<Double, ArrayList<Bundle>> {
        val items = arrayListOf<Bundle>()
        var total = 0.0
        cartItems.forEach { item ->
            val bundle = item.toBundle()
            val code = item.appliedCode
            // Only a promo code found in activePromoCodes adds coupon and discount keys; voucher
            // codes leave the bundle untouched.
            if (code is PromoCode) {
                activePromoCodes[code]?.let { applied ->
                    bundle.putString("coupon", code.code)
                    bundle.putDouble("discount", applied.getTotalDiscount())
                }
            }

            items += bundle
        }

        // The total sums the display prices of cart items only; additional products raise
        // itemCount but add no price.
        total += cartItems.sumOf { c -> c.product.getDisplayPrice() }

        return total to items
    }

    fun itemCount() = cartItems.size + additionalProducts.size

    fun hasDigitalDelivery() =
        cartItems.filterIsInstance<BuyNewCard>().any { !it.onlyDigital } || additionalProducts.isNotEmpty()

    fun hasDigitalItem() = cartItems.any { it is BuyNewCard }

}
