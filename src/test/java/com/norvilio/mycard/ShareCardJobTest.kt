/*
 * Tests sharing a card through the registered share view model and the send-invite view model.
 * claim adds a card number with a birth date through telneNo and returns that card as read back
 * from the API, so its id and number can fill the route state. The first test puts the same card
 * on two accounts' graphs. It sends an invite, revokes it and removes the other account's link,
 * then uses the other account's saved tokens to show that account lost the card. The second test
 * sends one invite twice and checks that the server's refusal text reaches the error snackbar.
 */
package com.norvilio.mycard

import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.collect
import com.norvilio.auth.AuthTestGraph.Companion.routeState
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.mycard.sharecard.registered.ShareCardScreenEvents.*
import com.norvilio.mycard.sharecard.registered.ShareCardScreenSideEffect
import com.norvilio.mycard.sharecard.registered.ShareCardViewModel
import com.norvilio.mycard.sharecard.unregistered.SendInviteScreenEvents
import com.norvilio.mycard.sharecard.unregistered.SendInviteScreenSideEffect
import com.norvilio.mycard.sharecard.unregistered.SendInviteViewModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Share a card (linked accounts, invites, revoke, unlink); an invite link sent twice to one address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareCardJobTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Both single calls throw unless exactly one Data emission and exactly one matching card
     * exist, so a failed claim stops the test here.
     */
    private fun MyCardTestGraph.claim(number: Long, birth: LocalDate): AlnoRio {
        runBlocking { cards.telneNo.execute(number, birth).toList() }
        return runBlocking { cards.getCardsFromApi.execute().toList() }
            .filterIsInstance<DataState2.Data<List<AlnoRio>>>().single().data.single { it.cardNumber == number }
    }

    @Test
    fun shareInviteRevokeAndUnlink() {
        // one account is logged in at a time (the stored tokens): the other one links itself first
        val other = MyCardTestGraph(context, "shareother")
        other.claim(4100000006, LocalDate(1990, 9, 9))
        // Saved before the owner's graph logs in, because the last step must act as this account
        // again.
        val otherTokens = other.auth.storedTokens()!!
        val owner = MyCardTestGraph(context, "share")
        val card = owner.claim(4100000006, LocalDate(1990, 9, 9))
        val c = owner.cards
        // routeState hands the model cardNumber and cardId as a navigation route would.
        val model = ShareCardViewModel(
            routeState("cardNumber" to card.cardNumber, "cardId" to card.id),
            c.getCardInviteStatus, c.sendCardInvite, c.revokeCardInvite, c.removeLinkedAccountFromCard
        )
        // Seeing the other account among the links means the invite status has loaded with both
        // accounts; only the owner's entry is expected to be flagged own.
        awaitUntil { model.state.value.linkedAccounts.any { it.email == other.email } }
        assertTrue(model.state.value.linkedAccounts.single { it.email == owner.email }.own)

        // a wrong address is refused here, before any request
        model.onTriggerEvent(SetNextEmail("nicht-gueltig"))
        model.onTriggerEvent(ShareCardClicked)
        // The check runs straight after the click without waiting, and the error is a text config
        // resolved against the context.
        assertEquals(context.getString(R.string.pre_login_error_invalid_email), model.state.value.nextEmailError?.resolve(context))

        // Recording starts before the valid send, so the success snackbar is captured.
        val effects = collect(model.sideEffect)
        model.onTriggerEvent(SetNextEmail("freundin@example.com"))
        model.onTriggerEvent(ShareCardClicked)
        awaitUntil { effects.any { it is ShareCardScreenSideEffect.ShowSuccessSnackbar } }
        val invite = model.state.value.pendingInvites.single { it.email == "freundin@example.com" }
        // A successful send clears the address field.
        assertEquals("", model.state.value.nextEmail)

        model.onTriggerEvent(InitRevokeInvite(invite))
        // InitRevokeInvite opens the confirmation and RevokeInvite carries it out; the wait needs
        // the confirmation cleared and the invite gone by id.
        model.onTriggerEvent(RevokeInvite(invite))
        awaitUntil { model.state.value.revokeInviteConfirm == null && model.state.value.pendingInvites.none { it.id == invite.id } }

        val link = model.state.value.linkedAccounts.single { it.email == other.email }
        model.onTriggerEvent(InitRemoveLinkedAccount(link))
        model.onTriggerEvent(RemoveLinkedAccount(link))
        awaitUntil { model.state.value.linkedAccounts.none { it.email == other.email } }
        // With the other account's tokens stored again, the next API read runs as that account,
        // which must no longer see the card.
        runBlocking { other.auth.interactors.saveToken.execute(otherTokens) }
        assertTrue(runBlocking { other.cards.getCardsFromApi.execute().toList() }
            .filterIsInstance<DataState2.Data<List<AlnoRio>>>().single().data.none { it.cardNumber == 4100000006L })
    }

    @Test
    fun aSecondInviteToTheSameAddressShowsTheServersMessage() {
        val graph = MyCardTestGraph(context, "reinvite")
        val card = graph.claim(4100000004, LocalDate(1970, 1, 15))
        val model = SendInviteViewModel(routeState("cardNumber" to card.cardNumber, "cardId" to card.id), graph.cards.sendCardInvite)
        val effects = collect(model.sideEffect)
        // The second address is the graph's email with its tag changed, so the invite goes to an
        // address other than the owner's.
        model.onTriggerEvent(SendInviteScreenEvents.SetEmail(graph.email.replace("reinvite", "reinvitefriend")))
        model.onTriggerEvent(SendInviteScreenEvents.SendInvite)
        // The first send succeeds and navigates back to the cards.
        awaitUntil { SendInviteScreenSideEffect.NavigateToMyCards in effects }
        // The address is still in the model's state, so the same invite goes out again.
        model.onTriggerEvent(SendInviteScreenEvents.SendInvite)
        // Waiting for Idle as well as the snackbar makes sure the second request has finished
        // before its message is read.
        awaitUntil { effects.any { it is SendInviteScreenSideEffect.ShowErrorSnackbar } && model.state.value.progressBarState == ProgressBarState.Idle }
        assertEquals("An diese E-Mail-Adresse wurde bereits eine Einladung geschickt.",
            (effects.last() as SendInviteScreenSideEffect.ShowErrorSnackbar).textConfig.resolve(context))
    }
}
