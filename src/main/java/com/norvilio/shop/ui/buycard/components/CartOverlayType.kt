/*
 * Two fixed overlay modes, CART and CHECKOUT, with no extra state.
 */
package com.norvilio.shop.ui.buycard.components

enum class CartOverlayType {
    CART,
    CHECKOUT
}
