/*
 * Checks two server-answered edge cases of the wallet: an invite token the server rejects and
 * removing a card the account does not hold. viewModel assembles MyCardsViewModel by hand from
 * MyCardTestGraph's interactors and the shop module's providers, with the invite token placed in
 * the route state the way the screen's argument would arrive. fetch triggers loading and blocks
 * until the progress bar is idle again.
 */
package com.norvilio.mycard

import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.collect
import com.norvilio.auth.AuthTestGraph.Companion.routeState
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.mycard.ui.MyCardsEvents.*
import com.norvilio.mycard.ui.MyCardsSideEffects
import com.norvilio.mycard.ui.MyCardsViewModel
import com.norvilio.shop.di.ShopModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An invite link the server does not know; the wallet's jobs: MyCardJobsTest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class MyCardsJobTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun viewModel(graph: MyCardTestGraph, token: String?): MyCardsViewModel {
        val shopService = ShopModule.provideShopService(graph.client)
        val shop = ShopModule.provideShopInteractors(shopService, ShopModule.provideProductRepository(shopService), graph.client, graph.dao)
        val c = graph.cards
        return MyCardsViewModel(
            routeState("inviteVerificationToken" to token), c.getCardsWithImages, c.removeCard, c.revokeCardInvite,
            c.verifyCardInvite, ShopModule.provideGetRenewProductForCard(shop), ShopModule.provideShopRepository(shopService)
        )
    }

    private fun MyCardsViewModel.fetch() {
        onTriggerEvent(FetchData)
        awaitUntil { state.value.progressBarState == ProgressBarState.Idle }
    }

    @Test
    fun unknownInviteTokenShowsTheServersMessageAndTheCardsStillLoad() {
        val me = MyCardTestGraph(context, "unknowninvite")
        // Claims one card first so the cards list has exactly one entry; toList() drains the flow,
        // so the claim is complete before the view model is built.
        runBlocking { me.cards.telneNo.execute(4100000002, LocalDate(2012, 7, 3)).toList() }
        val model = viewModel(me, "kein-token")
        val effects = collect(model.sideEffects)
        model.fetch()
        // Both conditions are needed because the cards and the answer to the token arrive
        // independently.
        awaitUntil { model.state.value.cards.isNotEmpty() && effects.isNotEmpty() }
        assertEquals("Die Einladung ist ungültig oder wurde zurückgezogen.",
            (effects.single() as MyCardsSideEffects.ShowSnackbar).message.resolve(context))
        // The rejected token leaves the loaded card without a pending invite.
        assertNull(model.state.value.cards.single().pendingInvite)
    }

    @Test
    fun removingACardTheAccountDoesNotHoldIsAnErrorWithTheServersMessage() {
        val me = MyCardTestGraph(context, "removecard")
        // The fresh account never held card 104; toList() collects every state the removal emits.
        val states = runBlocking { me.cards.removeCard.execute(104).toList() }
        // Exactly one Error state is expected, and its exception carries the server's message as
        // raw text.
        val error = states.filterIsInstance<DataState2.Error<Unit>>().single().exception as ApiErrorException
        assertEquals(TextConfig.Raw("Karte 104 ist nicht in deinem Konto."), error.errorObj.message)
    }
}
