/*
 * Applies one card move by running a CardMoveFlow over reorderCard with the event's from and to,
 * feeding each emission to a ViewStateCollector in mode 0.
 */
package app.dragdrop

import app.cards.flow.CardMoveFlow
import kotlinx.coroutines.flow.flow

class ReorderCardCollector(
    val viewModel: ReorderCardsViewModel,
    val move: BackEvent,
) {
    suspend fun run() {
        // The cast throws ClassCastException unless move is a MoveCardEvent.
        val cardMove = move as MoveCardEvent
        flow(CardMoveFlow(
            repository = viewModel.reorderCard,
            from = cardMove.from,
            to = cardMove.to,
        )).collect(ViewStateCollector(viewModel, 0))
    }
}
