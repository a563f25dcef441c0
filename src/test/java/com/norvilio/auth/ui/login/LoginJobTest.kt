/*
 * Drives LoginViewModel directly, built with interactors from a fresh AuthTestGraph and a saved
 * state shaped as navigation would fill it. Side effects are collected live on the main thread.
 * awaitUntil runs the main looper until the expected effect or state appears. The tests check the
 * code and reset-password branches, and the wrong-password and empty-password messages.
 */
package com.norvilio.auth.ui.login

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.collect
import com.norvilio.auth.AuthTestGraph.Companion.routeState
import com.norvilio.auth.R
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.core.ProgressBarState
import com.norvilio.navigation.RouteNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The password login's branches (the job runs from the start in com.norvilio.app.AccountJobsTest): "log in with code" and "forgot password", a wrong password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class LoginJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = AuthTestGraph(context)
    private val auth = graph.interactors
    /**
     * ShopOverview is used as the success destination so the test can see that it is passed
     * through to the code screen.
     */
    private val destination = RouteNew.ShopOverview

    /**
     * The saved state carries the e-mail and the destination; the password starts empty.
     */
    private fun viewModel(email: String) = LoginViewModel(
        routeState("email" to email, "successDestination" to destination),
        auth.login, auth.saveToken, auth.invalidateTokensInClient, auth.requestOTP, auth.resetPassword
    )

    @Test
    fun logInWithCodeAndForgotPassword() {
        val email = AuthTestGraph.newEmail("login")
        // The account is made with a password but not logged in, since register does not save
        // tokens.
        graph.register(email, "Start1234!")
        val model = viewModel(email)
        val effects = collect(model.sideEffects)

        model.onTriggerEvent(LoginEvents.StartOTP)
        awaitUntil { effects.isNotEmpty() }
        // The effect must carry the client id the server last issued, which proves StartOTP
        // requested a new code.
        assertEquals(LoginSideEffect.NavigateToOtpScreen(email, AuthTestGraph.lastClientId(email), destination), effects[0])

        model.onTriggerEvent(LoginEvents.ResetPasswordClicked)
        // Effects accumulate, so the second one is at index 1.
        awaitUntil { effects.size == 2 }
        assertEquals(LoginSideEffect.NavigateToResetPassword(email), effects[1])
        // A reset token on the server proves the reset mail was sent.
        assertNotNull(AuthTestGraph.lastToken("reset", email))
    }

    @Test
    fun wrongOrEmptyPasswordShowsTheWrongPasswordMessage() {
        val model = viewModel("demo@example.com")
        val effects = collect(model.sideEffects)
        val message = context.getString(R.string.login_error_wrong_password)

        model.onTriggerEvent(LoginEvents.OnLoginButtonClicked)
        // Checked with no wait: with an empty password the error is set at once, no request
        // starts, and the progress stays idle.
        assertEquals(message, model.state.value.passwordError?.resolve(context))
        assertEquals(ProgressBarState.Idle, model.state.value.progressBarState)

        model.onTriggerEvent(LoginEvents.OnPasswordChanged("Falsch123!"))
        model.onTriggerEvent(LoginEvents.OnLoginButtonClicked)
        // Waits for the request to finish; the progress returns to idle after loading.
        awaitUntil { model.state.value.progressBarState == ProgressBarState.Idle }
        assertEquals(message, model.state.value.passwordError?.resolve(context))
        // No navigation effect and no stored tokens: the wrong password left the user logged out.
        assertTrue(effects.isEmpty())
        assertNull(graph.storedTokens())
    }
}
