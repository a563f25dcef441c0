/*
 * Immutable holder for one card offer's texts, validity, price and segment.
 */
package com.norvilio.shop.ui.buycard.components

data class CardOfferData(
    val title: String,
    val subtitle: String,
    val validity: String,
    val price: Double,
    val segment: String
)
