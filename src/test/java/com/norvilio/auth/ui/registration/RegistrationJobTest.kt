/*
 * Builds a RegistrationViewModel from route state that holds the e-mail and the success
 * destination. It then sends events and inspects both the per-field errors in state and the
 * ordered side-effect list. The single test first tries a full registration with a too-short
 * password and the terms unchecked. It then switches to the code-only path, where only the terms
 * are checked and the navigation carries no password.
 */
package com.norvilio.auth.ui.registration

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.collect
import com.norvilio.auth.AuthTestGraph.Companion.routeState
import com.norvilio.auth.R
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.auth.ui.registration.RegistrationSideEffect.ScrollToError
import com.norvilio.navigation.RouteNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The registration's rules (the job runs from the start in com.norvilio.app.AccountJobsTest): missing terms, short password, the code-only way. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class RegistrationJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val auth = AuthTestGraph(context).interactors
    private val destination = RouteNew.MyCard()

    /**
     * Only requestOTP is wired in; the model reads the e-mail and the destination from the route
     * keys.
     */
    private fun viewModel(email: String) = RegistrationViewModel(
        routeState("email" to email, "successDestination" to destination), auth.requestOTP
    )

    @Test
    fun missingTermsAndShortPasswordShowBothMessages() {
        val model = viewModel(AuthTestGraph.newEmail("registerrules"))
        val effects = collect(model.sideEffects)
        // Seven characters, one below the minimum of 8 that the expected password message is
        // formatted with.
        model.onTriggerEvent(RegistrationEvents.OnPasswordChanged("kurz123"))
        model.onTriggerEvent(RegistrationEvents.OnRegisterButtonClicked)
        awaitUntil { effects.isNotEmpty() }
        assertEquals(context.getString(R.string.registration_error_agb), model.state.value.agbError?.resolve(context))
        assertEquals(context.getString(R.string.general_error_label_min_length, 8), model.state.value.passwordError?.resolve(context))
        // Both fields are wrong, yet only one scroll effect is emitted, and it targets PASSWORD.
        assertEquals(ScrollToError(ScrollToError.RegistrationFieldId.PASSWORD), effects.single())

        // the code-only way asks for the terms alone
        model.onTriggerEvent(RegistrationEvents.OnAgbCheckedChanged(true))
        assertNull(model.state.value.agbError)
        // The short password is still typed, yet with the terms accepted StartOTP navigates
        // anyway. This second effect is read at index 1 of the shared list.
        model.onTriggerEvent(RegistrationEvents.StartOTP)
        awaitUntil { effects.size == 2 }
        assertNull((effects[1] as RegistrationSideEffect.NavigateToOtpScreen).password)
    }
}
