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

/** J11: the wallet: an invite from a link verified first, cards and pictures, extend, revoke, delete. */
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
    fun walletWithInvitedCardExtendRevokeAndDelete() {
        val me = MyCardTestGraph(context, "j11")
        val myTokens = me.auth.storedTokens()!!
        runBlocking { me.cards.telneNo.execute(4100000001, LocalDate(1985, 3, 12)).toList() }
        // someone holding the expired card 4100000003 invites me; the link brings its token
        val friend = MyCardTestGraph(context, "j11friend")
        runBlocking {
            friend.cards.telneNo.execute(4100000003, LocalDate(2001, 11, 20)).toList()
            friend.cards.sendCardInvite.execute(103, me.email).toList()
            me.auth.interactors.saveToken.execute(myTokens)
        }
        val model = viewModel(me, AuthTestGraph.lastToken("invite", me.email))
        val effects = collect(model.sideEffects)
        model.fetch()
        awaitUntil { model.state.value.cards.size == 2 }
        val (maria, anna) = model.state.value.cards
        assertEquals(listOf(4100000001L, 4100000003L), listOf(maria.cardNumber, anna.cardNumber))
        assertNotNull(maria.compressedBitmap)
        assertEquals(2, runBlocking { me.dao.getCards() }.size)

        // extend the expired card: the renewal product is found and the renewal opens
        model.onTriggerEvent(OnExtendCardClicked(anna))
        awaitUntil { effects.any { it is MyCardsSideEffects.NavigateRenew } }
        assertEquals(4100000003L, effects.filterIsInstance<MyCardsSideEffects.NavigateRenew>().single().mapping.card.cardNumber)

        // a pending invite shows on its card and can be revoked
        runBlocking { me.cards.sendCardInvite.execute(maria.id.toLong(), "bekannte@example.com").toList() }
        model.fetch()
        awaitUntil { model.state.value.cards.first().pendingInvite != null }
        val invite = model.state.value.cards.first().pendingInvite!!
        model.onTriggerEvent(InitRevokeInvite(invite))
        model.onTriggerEvent(RevokeInvite(invite))
        awaitUntil { model.state.value.revokeInviteConfirm == null && model.state.value.cards.first().pendingInvite == null }

        // delete: confirmed first, then gone from the server and the cache
        model.onTriggerEvent(OnDeleteCardClicked(anna.id))
        awaitUntil { MyCardsSideEffects.ShowDeleteCardConfirmationDialog(anna.id) in effects }
        model.onTriggerEvent(OnRemoveCard(anna.id))
        awaitUntil { model.state.value.cards.map { it.cardNumber } == listOf(4100000001L) }
        assertEquals(listOf(4100000001L), runBlocking { me.cards.getCardsFromApi.execute().toList() }
            .filterIsInstance<DataState2.Data<List<AlnoRio>>>().single().data.map { it.cardNumber })
    }

    @Test
    fun unknownInviteTokenShowsTheServersMessageAndTheCardsStillLoad() {
        val me = MyCardTestGraph(context, "j11rules")
        runBlocking { me.cards.telneNo.execute(4100000002, LocalDate(2012, 7, 3)).toList() }
        val model = viewModel(me, "kein-token")
        val effects = collect(model.sideEffects)
        model.fetch()
        awaitUntil { model.state.value.cards.isNotEmpty() && effects.isNotEmpty() }
        assertEquals("Die Einladung ist ungültig oder wurde zurückgezogen.",
            (effects.single() as MyCardsSideEffects.ShowSnackbar).message.resolve(context))
        assertNull(model.state.value.cards.single().pendingInvite)
    }
}
