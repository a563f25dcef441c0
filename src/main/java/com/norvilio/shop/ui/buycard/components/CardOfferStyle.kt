/*
 * Lists three style values for card offers, with no behaviour attached.
 */
package com.norvilio.shop.ui.buycard.components

enum class CardOfferStyle {
    PRIMARY, SECONDARY, PROMO
}
