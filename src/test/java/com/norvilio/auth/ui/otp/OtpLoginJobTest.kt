/*
 * Drives the code-login and code-registration view models directly against the stub server, with
 * interactors from a fresh AuthTestGraph. Entering six digits starts a verification with no
 * further event, so the tests type codes and wait for state or effects. The real codes are read
 * from the server. Wrong codes are chosen so they can never match the one just sent.
 */
package com.norvilio.auth.ui.otp

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.collect
import com.norvilio.auth.AuthTestGraph.Companion.routeState
import com.norvilio.auth.R
import com.norvilio.auth.domain.AuthenticationStatusType
import com.norvilio.auth.ui.otp.login.OtpLoginViewModel
import com.norvilio.auth.ui.otp.register.OtpRegisterViewModel
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.navigation.RouteNew
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StubBackend

/** The code branches of code login and registration (the jobs run from the start in com.norvilio.app.AccountJobsTest): resend, wrong or short codes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OtpLoginJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = AuthTestGraph(context)
    private val auth = graph.interactors
    private val destination = RouteNew.MyCard()

    /**
     * Asks the server for a code and returns its client id; the cast fails the test unless
     * requestOTP answered with Data.
     */
    private fun sendCode(email: String) = runBlocking { (auth.requestOTP.execute(email) as DataState2.Data).data }

    /**
     * Picks a code sure to be wrong: 000000, unless that is the real code, in which case 111111.
     */
    private fun wrongCode(email: String) = if (StubBackend.lastOtp(email) == "000000") "111111" else "000000"

    @Test
    fun codeLoginWithResend() {
        val email = AuthTestGraph.newEmail("codelogin")
        graph.register(email, "Start1234!")
        // The client id comes from a fresh send, so it belongs to the code the server just issued.
        val model = OtpLoginViewModel(
            routeState("email" to email, "clientId" to sendCode(email), "successDestination" to destination),
            auth.login, auth.saveToken, auth.invalidateTokensInClient, auth.requestOTP
        )
        val effects = collect(model.sideEffects)

        model.onTriggerEvent(OtpEvents.OnOtpChanged(wrongCode(email)))
        awaitUntil { model.state.value.error != null }
        assertEquals("Der Code ist ungültig oder abgelaufen.", model.state.value.error?.resolve(context))

        // Kept to tell when the resend has produced a new code.
        val firstClientId = AuthTestGraph.lastClientId(email)
        model.onTriggerEvent(OtpEvents.RequestNewOTP)
        // Waits for both the new code on the server and the request's end, so the state read next
        // is settled.
        awaitUntil { AuthTestGraph.lastClientId(email) != firstClientId && model.state.value.progressBarState == ProgressBarState.Idle }
        // A resend clears the code already typed.
        assertEquals("", model.state.value.otp)
        model.onTriggerEvent(OtpEvents.OnOtpChanged(StubBackend.lastOtp(email)))
        awaitUntil { effects.isNotEmpty() }
        // single() also proves the wrong code earlier produced no effect.
        assertEquals(OtpSideEffect.NavigateToSuccess(destination), effects.single())
        assertNotNull(graph.storedTokens())
    }

    @Test
    fun fewerThanSixDigitsSendNothingAndAWrongCodeKeepsTheUserOut() {
        val email = AuthTestGraph.newEmail("coderules")
        // The e-mail was never registered; the password comes from the saved state.
        val model = OtpRegisterViewModel(
            routeState("email" to email, "clientId" to sendCode(email), "password" to "Start1234!"),
            auth.registerVerifyOtp, auth.saveToken, auth.invalidateTokensInClient, auth.requestOTP
        )
        model.onTriggerEvent(OtpEvents.OnOtpChanged("12345"))
        // awaitUntil idles the main looper once before checking, so `{ true }` runs one pass; five
        // digits send nothing and leave no error.
        awaitUntil { true }
        assertNull(model.state.value.error)
        // the verify call decodes its answer unchecked, so a refused code shows the general message
        model.onTriggerEvent(OtpEvents.OnOtpChanged(wrongCode(email)))
        awaitUntil { model.state.value.error != null }
        assertEquals(context.getString(R.string.general_error_label_description), model.state.value.error?.resolve(context))
        assertNull(graph.storedTokens())
        // NOT_FOUND shows the wrong code did not create the account.
        assertEquals(AuthenticationStatusType.NOT_FOUND, runBlocking { auth.checkEmailLoginable.execute(email) })
        // typing again clears the message
        model.onTriggerEvent(OtpEvents.OnOtpChanged("1"))
        // Checked with no wait: typing clears the error at once.
        assertNull(model.state.value.error)
    }
}
