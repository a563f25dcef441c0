/*
 * A screen action carrying one ShopProduct, compared and hashed by that product alone, so two
 * instances with equal products collapse to one entry in a set.
 */
package app.voucher

import app.checkout.ShopProduct

class TrackProductView(val shopProduct: ShopProduct) : ScreenAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackProductView) return false

        return shopProduct == other.shopProduct
    }

    override fun hashCode(): Int {
        return shopProduct.hashCode()
    }

    override fun toString(): String {
        return "TrackProductView(" +
            "shopProduct=$shopProduct" +
            ")"
    }
}
