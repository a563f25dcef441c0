/*
 * Drives the add-card check and the claim-by-birth-date screen through their view models, against
 * the stub server, each test with a freshly registered account from MyCardTestGraph. verify starts
 * collecting an AddCardViewModel's side effects, then enters a number, presses check and returns
 * once the first effect has arrived. telneNo builds a TelneNoViewModel from a route state that
 * holds the card number and holder names, as navigation would pass them. The assertions resolve
 * state errors and effects to text and compare them either with string resources or with the
 * server's literal wording.
 */
package com.norvilio.mycard

import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.collect
import com.norvilio.auth.AuthTestGraph.Companion.routeState
import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.mycard.addcard.ui.AddCardEvents
import com.norvilio.mycard.addcard.ui.AddCardSideEffects
import com.norvilio.mycard.addcard.ui.AddCardViewModel
import com.norvilio.mycard.telneno.TelneNoScreenEvents
import com.norvilio.mycard.telneno.TelneNoScreenSideEffect
import com.norvilio.mycard.telneno.TelneNoViewModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checks of adding a card by its number and claiming it with the birth date; the jobs: MyCardJobsTest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class AddCardJobTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Collecting begins before any event is triggered so that the effect the check produces is
     * captured, and awaitUntil holds until at least one has arrived, which lets callers use
     * single() on the result.
     */
    private fun verify(graph: MyCardTestGraph, number: String): List<AddCardSideEffects> {
        val model = AddCardViewModel(graph.cards.verifyCard)
        val effects = collect(model.sideEffects)
        model.onTriggerEvent(AddCardEvents.OnCardIdChanged(number))
        model.onTriggerEvent(AddCardEvents.OnCheckButtonClicked)
        awaitUntil { effects.isNotEmpty() }
        return effects
    }

    /**
     * The route entries stand in for the screen's navigation arguments; the tests never assert on
     * the names.
     */
    private fun telneNo(graph: MyCardTestGraph, number: Long) = TelneNoViewModel(
        routeState("cardNumber" to number, "firstname" to "Josef", "lastname" to "Huber"), graph.cards.telneNo
    )

    @Test
    fun unregisteredCardLeadsToRegistrationAndWrongInputShowsTheMessages() {
        val graph = MyCardTestGraph(context, "addcard")
        // single() also requires that the check produced exactly one effect, and the cast fails
        // the test if the answer led anywhere but the registration.
        val register = verify(graph, "4200000002").single() as AddCardSideEffects.NavigateToRegisterCard
        assertEquals(4200000002L, register.cardNumber)
        assertEquals(AgeGroup.CHILD, register.ageGroup)

        // not a number: the code's own message, no request; an unknown number: the server's message
        val model = AddCardViewModel(graph.cards.verifyCard)
        model.onTriggerEvent(AddCardEvents.OnCardIdChanged("41000x"))
        model.onTriggerEvent(AddCardEvents.OnCheckButtonClicked)
        // No waiting is needed here: non-numeric input is rejected straight into the state, before
        // any request.
        assertEquals(context.getString(R.string.add_card_error_card_number_nan), model.state.value.cardIdError?.resolve(context))
        val unknown = verify(graph, "4999999999").single() as AddCardSideEffects.ShowVerifyCardIdRequestError
        // This message comes from the server, so it is compared as a literal and not as a
        // resource.
        assertEquals("Die Kartennummer 4999999999 ist uns nicht bekannt.", unknown.errorMsg.resolve(context))
    }

    @Test
    fun wrongBirthDateShowsTheServersMessageAndRepeatedFailuresTheRetryLaterDialog() {
        // A job name of its own gives this test a new account, so its claim attempts start from
        // nothing.
        val graph = MyCardTestGraph(context, "claimrules")
        val model = telneNo(graph, 4100000005)
        model.onTriggerEvent(TelneNoScreenEvents.OnAddCardClicked)
        // With no birth date set the click fails locally with the general error label, without
        // waiting for the server.
        assertEquals(context.getString(R.string.general_error_label_description), model.state.value.birthdateError?.resolve(context))

        model.onTriggerEvent(TelneNoScreenEvents.SetBirthdate(LocalDate(2000, 1, 1)))
        model.onTriggerEvent(TelneNoScreenEvents.OnAddCardClicked)
        val mismatch = "Das Geburtsdatum stimmt nicht mit den Daten der Karte überein."
        // The check waits because the mismatch arrives from an asynchronous request.
        awaitUntil { model.state.value.birthdateError?.resolve(context) == mismatch }
        // it = 0, 1 and 2 give three more wrong dates, one day apart. Each attempt waits until the
        // progress bar is idle so that requests do not overlap, and together with the first try
        // there are four failures.
        repeat(3) {
            model.onTriggerEvent(TelneNoScreenEvents.SetBirthdate(LocalDate(2000, 1, 2 + it)))
            model.onTriggerEvent(TelneNoScreenEvents.OnAddCardClicked)
            awaitUntil { model.state.value.progressBarState == ProgressBarState.Idle }
        }
        awaitUntil { model.state.value.showRetryLaterDialog }
        model.onTriggerEvent(TelneNoScreenEvents.HideRetryLaterDialog)
        // Hiding the dialog is a plain state change, so it is asserted at once.
        assertTrue(!model.state.value.showRetryLaterDialog)
    }
}
