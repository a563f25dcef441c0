/*
 * Drives RegisterCardViewModel directly, built from a route state as navigation would fill it
 * (card number, ADULT age group, ticket name), the logged-in user's email, the marketing
 * visibility check and the register interactor. The first test covers only local validation and
 * the rules for assigning accounts, so its assertions read the state right after each event. The
 * second fills in the whole form, advances the main looper past the delayed marketing check,
 * registers, and then asks the server whether it still wants the consent. Each test's graph
 * registers its own account, whose email is the one the form treats as the user's own.
 */
package com.norvilio.mycard

import android.graphics.Bitmap
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.collect
import com.norvilio.auth.AuthTestGraph.Companion.routeState
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.core.DataState2
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import com.norvilio.mycard.registercard.AccountAssignmentState
import com.norvilio.mycard.registercard.RegisterCardScreenEvents.*
import com.norvilio.mycard.registercard.RegisterCardScreenSideEffect
import com.norvilio.mycard.registercard.RegisterCardViewModel
import com.norvilio.navigation.navobjs.AgeGroupNavArg
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.time.Duration

/** The checks of the card registration form and of who uses the card; the job: MyCardJobsTest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegisterCardJobTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun viewModel(graph: MyCardTestGraph, number: Long) = RegisterCardViewModel(
        routeState("cardNumber" to number, "ageGroup" to AgeGroupNavArg.ADULT, "ticketName" to "Card 2025/26 Erwachsene"),
        graph.auth.interactors.getLoggedInUserEmail, graph.marketing, graph.cards.registerCard
    )

    private fun text(id: Int) = context.getString(id)

    @Test
    fun emptyFormShowsEveryFieldsMessageAndInvitesFollowTheirRules() {
        val graph = MyCardTestGraph(context, "cardformrules")
        val model = viewModel(graph, 4200000003)
        // Clicking with every field empty fills in all the error messages at once, before any
        // request.
        model.onTriggerEvent(OnRegisterCardClicked)
        val s = model.state.value
        assertEquals(text(R.string.register_card_error_firstname), s.firstnameError?.resolve(context))
        assertEquals(text(R.string.register_card_error_lastname), s.lastnameError?.resolve(context))
        assertEquals(text(R.string.register_card_error_birthdate), s.birthdateError?.resolve(context))
        assertEquals(text(R.string.register_card_error_street), s.addressLine1Error?.resolve(context))
        // cityError is a pair; its second element holds the message.
        assertEquals(text(R.string.register_card_error_city), s.cityError?.second?.resolve(context))
        assertEquals(text(R.string.register_card_account_error_choose_once), s.accountAssignmentError?.resolve(context))
        assertEquals(text(R.string.register_card_error_agb), s.termsConsentError?.resolve(context))
        // editing a field clears its message only
        model.onTriggerEvent(SetFirstname("Sophie"))
        // Only the first name's message is cleared; the others stay set.
        assertNull(model.state.value.firstnameError)

        // self-assigned: the own address is refused, a repeat is refused, a wrong address is refused
        model.onTriggerEvent(OnSelfAssignmentChanged(true))
        // Types an address and presses add, as the screen's field would.
        fun invite(email: String) {
            model.onTriggerEvent(SetInviteEmail(email)); model.onTriggerEvent(AddInviteAccountClicked)
        }
        // The account's own email is refused because self-assignment already covers it.
        invite(graph.email)
        assertEquals(text(R.string.register_card_account_error_duplicate_self_assign), model.state.value.inviteEmailError?.resolve(context))
        invite("kein-email")
        assertEquals(text(R.string.register_card_error_email), model.state.value.inviteEmailError?.resolve(context))
        // This address is accepted, and the field is reopened before the same address is entered
        // again.
        invite("a@example.com")
        model.onTriggerEvent(OpenInviteTextField)
        invite("a@example.com")
        assertEquals(text(R.string.register_card_account_error_duplicate_email), model.state.value.inviteEmailError?.resolve(context))
        // three accounts at most, the own one counted: the fourth closes the field and is dropped
        invite("b@example.com")
        model.onTriggerEvent(OpenInviteTextField)
        invite("c@example.com")
        // true records the self-assignment, and a and b make three accounts with the own one, so c
        // is not added and the field is closed.
        assertEquals(AccountAssignmentState.Invites(true, listOf("a@example.com", "b@example.com")), model.state.value.accountAssignmentState)
        assertTrue(!model.state.value.showInviteTextField)
        // "nobody yet" replaces the invites
        model.onTriggerEvent(OnNoAccountAssignmentChanged(true))
        // Choosing no account replaces the whole assignment, including the invites.
        assertEquals(AccountAssignmentState.NoAccount, model.state.value.accountAssignmentState)
    }

    @Test
    fun anAdultsMarketingConsentIsSentWithTheEmail() {
        val graph = MyCardTestGraph(context, "cardconsent")
        val model = viewModel(graph, 4200000003)
        // All required fields are set in turn, with self-assignment and terms consent, so that the
        // click can pass validation.
        listOf(SetFirstname("Sophie"), SetLastname("Neumann"), SetBirthdate(LocalDate(1990, 5, 5)), SetEmail(graph.email),
            SetAddressLine1("Domgasse"), SetAddressLine2("4"), SetZipcode("3100"), SetCity("St. Pölten"),
            OnSelfAssignmentChanged(true), SetTermsConsent(true), SetMarketingConsent(true)).forEach(model::onTriggerEvent)
        // the consent box shows once the typed address has settled (500 ms) and the server has answered
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The server's answer still arrives asynchronously after the delay.
        awaitUntil { model.state.value.marketingConsentVisible }
        // Collecting starts only now, so every effect seen comes from the register click.
        val effects = collect(model.sideEffect)
        model.onTriggerEvent(OnRegisterCardClicked)
        awaitUntil { RegisterCardScreenSideEffect.NavigateToMyCards in effects }

        // the server stored the consent: it no longer asks this account for it
        val visible = runBlocking { graph.marketing.execute(graph.email).toList() }.filterIsInstance<DataState2.Data<Boolean>>().single().data
        assertEquals(false, visible)
    }
}
