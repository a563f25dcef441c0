/*
 * Models cart overlay rows, each fixing its entryPrice at construction.
 */
package com.norvilio.shop.ui.buycard.components

sealed class CartOverlayEntry (
    val entryPrice: Double
) {
    /**
     * entryPrice is count times itemPrice: 3 at 2.5 gives 7.5.
     */
    data class Data(
        val count: Int,
        val desc: String,
        val itemPrice: Double
    ): CartOverlayEntry(
        entryPrice = count * itemPrice
    )

    data class Ust(
        val ust: Double = 0.0
    ): CartOverlayEntry(
        entryPrice = ust
    )

    data object Separator: CartOverlayEntry(
        entryPrice = 0.0
    )
}
