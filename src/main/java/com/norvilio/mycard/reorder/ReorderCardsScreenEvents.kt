/*
 * Events for the reorder screen, each carrying from and to positions as integers.
 */
package com.norvilio.mycard.reorder

sealed class ReorderCardsScreenEvents {
    data class CardMovementFinished(
        val from: Int,
        val to: Int
    ): ReorderCardsScreenEvents()

    data class SmallCardMovement(
        val from: Int,
        val to: Int
    ): ReorderCardsScreenEvents()
}
