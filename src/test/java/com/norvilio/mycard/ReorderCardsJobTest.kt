/*
 * Checks reordering cards by drag and drop against the stub server. Three cards are first added to
 * one account through the graph's telneNo interactor. The view model then loads them, the drag
 * steps reorder its local list, and the finishing event sends the whole move. The graph's cards
 * interactors are shared by the setup, the model and the final API read, so all three act as the
 * same account.
 */
package com.norvilio.mycard

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.mycard.reorder.ReorderCardsScreenEvents
import com.norvilio.mycard.reorder.ReorderCardsViewModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Cards moved by drag and drop; the final move is sent and the new order kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReorderCardsJobTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun dragFirstCardToTheEnd() {
        val graph = MyCardTestGraph(context, "reorder")
        runBlocking {
            // toList runs each flow to completion, so every card is added before the next call and
            // before the model exists, and the model's first load sees all three.
            graph.cards.telneNo.execute(4100000001, LocalDate(1985, 3, 12)).toList()
            graph.cards.telneNo.execute(4100000004, LocalDate(1970, 1, 15)).toList()
            graph.cards.telneNo.execute(4100000006, LocalDate(1990, 9, 9)).toList()
        }
        val model = ReorderCardsViewModel(SavedStateHandle(), graph.cards.getCardsFromApi, graph.cards.reorderCard)
        // Waiting on Idle as well as the size keeps the order assertion from reading a list that
        // is still loading.
        awaitUntil { model.state.value.cards.size == 3 && model.state.value.progressBarState == ProgressBarState.Idle }
        assertEquals(listOf(4100000001L, 4100000004L, 4100000006L), model.state.value.cards.map { it.cardNumber })

        // while dragging the card passes its neighbours one by one; the drop sends from 0 to 2
        model.onTriggerEvent(ReorderCardsScreenEvents.SmallCardMovement(0, 1))
        // Two single steps carry the first card past each neighbour, [1, 4, 6] to [4, 1, 6] to [4,
        // 6, 1], so the local list shows the final order before anything is sent.
        model.onTriggerEvent(ReorderCardsScreenEvents.SmallCardMovement(1, 2))
        val moved = listOf(4100000004L, 4100000006L, 4100000001L)
        assertEquals(moved, model.state.value.cards.map { it.cardNumber })
        model.onTriggerEvent(ReorderCardsScreenEvents.CardMovementFinished(0, 2))
        // The wait needs the order fields to read 0, 1, 2 along the list, not just the progress
        // bar going Idle.
        awaitUntil { model.state.value.progressBarState == ProgressBarState.Idle && model.state.value.cards.map { it.order } == listOf(0, 1, 2) }
        assertEquals(moved, model.state.value.cards.map { it.cardNumber })

        // A fresh API read, not the model's state, proves the server kept the new order; single
        // throws unless exactly one Data emission arrives.
        val fromServer = runBlocking { graph.cards.getCardsFromApi.execute().toList() }
            .filterIsInstance<DataState2.Data<List<AlnoRio>>>().single().data
        assertEquals(moved, fromServer.map { it.cardNumber })
    }
}
