package com.norvilio.mycard

import androidx.test.core.app.ApplicationProvider
import com.norvilio.app.ui.cardInfo.CardInfoEvents
import com.norvilio.app.ui.cardInfo.CardInfoLoadingState
import com.norvilio.app.ui.cardInfo.CardInfoViewModel
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.routeState
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.excursions.di.ExcursionModule
import com.norvilio.navigation.navobjs.CardSavingNavArg
import com.norvilio.navigation.navtypes.CardSavingNavType
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J13: a card's savings and the excursions visited with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class CardInfoJobTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun savingsAndVisitedExcursions() {
        val graph = MyCardTestGraph(context, "j13")
        runBlocking { graph.cards.telneNo.execute(4100000001, LocalDate(1985, 3, 12)).toList() }
        val saving = CardSavingNavArg(4100000001, "Maria Muster", true, 12450, 12450, 0)
        val model = CardInfoViewModel(
            routeState("cardId" to 101, "cardSaving" to CardSavingNavType().serializeAsValue(saving)),
            ExcursionModule.provideExcursionInteractors(graph.dao, graph.client).getBridaVik
        )
        assertEquals("Maria Muster", model.state.value.cardSavings.cardOwner)
        assertEquals(12450, model.state.value.cardSavings.savings)

        model.onTriggerEvent(CardInfoEvents.UpdateExcursions)
        awaitUntil { model.state.value.loadingState == CardInfoLoadingState.LOADED }
        val visited = model.state.value.bridaVik
        assertEquals(3, visited.size)
        assertEquals(visited.map { it.title }.sorted(), visited.map { it.title })
        assertEquals(LocalDate(2025, 8, 15), visited.maxBy { it.visited!! }.visited!!.toLocalDate())
    }
}
