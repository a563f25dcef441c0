/*
 * Drives the e-mail step's view models directly, sending events through onTriggerEvent and reading
 * back either the state's e-mail error or the side effects the model emits. The shared graph
 * supplies the checkEmailLoginable and requestOTP interactors that both models take. submit
 * bundles the change-then-click order and expects exactly one effect. One test checks that the
 * fullscreen variant passes its route's success destination on to the login navigation. The other
 * checks that invalid input only sets the error and never produces an effect.
 */
package com.norvilio.auth.ui.prelogin

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.collect
import com.norvilio.auth.AuthTestGraph.Companion.routeState
import com.norvilio.auth.R
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.navigation.RouteNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The e-mail step's branches (the job runs from the start in com.norvilio.app.AccountJobsTest): the fullscreen entry, malformed e-mails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class PreLoginJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = AuthTestGraph(context)
    private val auth = graph.interactors

    /**
     * Subscribes before sending any event so no effect is missed. single() fails the test if the
     * click yields no effect or more than one, for example a duplicate navigation.
     */
    private fun submit(model: PreLoginViewModelInterface, email: String): PreLoginSideEffect {
        val effects = collect(model.sideEffects)
        model.onTriggerEvent(PreLoginEvents.OnEmailChanged(email))
        model.onTriggerEvent(PreLoginEvents.OnLoginButtonClicked)
        awaitUntil { effects.isNotEmpty() }
        return effects.single()
    }

    @Test
    fun fullscreenEntryKeepsItsSuccessDestination() {
        val destination = RouteNew.MyCard()
        val model = FullScreenPreLoginViewModel(
            routeState("successDestination" to destination), auth.checkEmailLoginable, auth.requestOTP
        )
        // The same destination object given in the route state must come back inside
        // NavigateToLogin, together with the typed address.
        assertEquals(PreLoginSideEffect.NavigateToLogin("demo@example.com", destination), submit(model, "demo@example.com"))
    }

    @Test
    fun emptyOrMalformedEmailShowsTheMessageWithoutAsking() {
        val model = PreLoginViewModel(routeState(), auth.checkEmailLoginable, auth.requestOTP)
        val effects = collect(model.sideEffects)
        val message = context.getString(R.string.pre_login_error_invalid_email)
        // An empty string, a missing domain and a leading space each fail the check. The error is
        // read right after the click without waiting, so it is set synchronously.
        for (email in listOf("", "demo@", " demo@example.com")) {
            model.onTriggerEvent(PreLoginEvents.OnEmailChanged(email))
            model.onTriggerEvent(PreLoginEvents.OnLoginButtonClicked)
            assertEquals(message, model.state.value.emailError?.resolve(context))
        }
        // Editing the address clears the error at once, before any click.
        model.onTriggerEvent(PreLoginEvents.OnEmailChanged("demo@example.com"))
        assertNull(model.state.value.emailError)
        awaitUntil { true }
        // awaitUntil returns at its first check because the condition is always true. The empty
        // list then shows that none of the three clicks produced a side effect.
        assertTrue(effects.isEmpty())
    }
}
