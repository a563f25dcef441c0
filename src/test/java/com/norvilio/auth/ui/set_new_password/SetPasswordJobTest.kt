/*
 * Tests the error paths of setting a new password by driving SetPasswordViewModel under
 * Robolectric. The first test gets a real reset token through AuthTestGraph, then sends a short
 * password, a valid one, and a second attempt with the same token from a new model, reading the
 * server's German messages from state.errorMessage. The second test swaps in an AuthService that
 * fails on every call, waits for errorQueue to fill, shows SetPasswordScreen and checks that its
 * OK button empties the queue. Events finish asynchronously, so each step polls state with
 * awaitUntil before asserting.
 */
package com.norvilio.auth.ui.set_new_password

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.routeState
import com.norvilio.R
import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.auth.domain.ResetPasswordInfo
import com.norvilio.auth.interactors.SetPassword
import com.norvilio.ui_core.theme.AlnoRioTheme
import java.io.UncheckedIOException
import java.net.ConnectException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ComposeScreen

/** The error paths of setting a new password (the job runs from the start in com.norvilio.app.AccountJobsTest): the server's messages for a short password or a used link, and a request that fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SetPasswordJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = AuthTestGraph(context)
    private val auth = graph.interactors

    /**
     * Registers the account, then requests a reset; toList collects the whole flow so the request
     * finishes before the graph's last "reset" token for this e-mail is read.
     */
    private fun mailLinkToken(email: String): String {
        graph.register(email, "Start1234!")
        runBlocking { auth.resetPassword.execute(ResetPasswordInfo(email)).toList() }
        return AuthTestGraph.lastToken("reset", email)
    }

    @Test
    fun theServersMessageForAShortPasswordOrAUsedLink() {
        val email = AuthTestGraph.newEmail("newpasswordrules")
        val token = mailLinkToken(email)
        var passwordSet = false
        val model = SetPasswordViewModel(routeState("token" to token), auth.setPassword)
        model.onTriggerEvent(SetPasswordEvents.OnSetPassword("kurz") { passwordSet = true })
        awaitUntil { model.state.value.errorMessage != null }
        assertEquals("Das Passwort muss mindestens 8 Zeichen lang sein.", model.state.value.errorMessage)
        model.resetTextFieldErrors()

        model.onTriggerEvent(SetPasswordEvents.OnSetPassword("Neu12345!") { passwordSet = true })
        awaitUntil { passwordSet }
        // Cleared so that the assertFalse below reflects only the second model's attempt.
        passwordSet = false
        // The token was spent by the successful set above, so this new model's request meets the
        // used-link message.
        val again = SetPasswordViewModel(routeState("token" to token), auth.setPassword)
        again.onTriggerEvent(SetPasswordEvents.OnSetPassword("Anders123!") { passwordSet = true })
        awaitUntil { again.state.value.errorMessage != null }
        assertEquals("Der Link ist ungültig oder abgelaufen.", again.state.value.errorMessage)
        assertFalse(passwordSet)
    }

    @Test
    fun noConnectionShowsAnErrorDialogThatOkCloses() {
        // Every AuthService method throws, so any call SetPassword makes fails as a lost
        // connection.
        val offline = Proxy.newProxyInstance(AuthService::class.java.classLoader, arrayOf(AuthService::class.java)) { _, _, _ ->
            throw UncheckedIOException("Keine Verbindung", ConnectException())
        } as AuthService
        val model = SetPasswordViewModel(routeState("token" to "t"), SetPassword(offline))
        model.onTriggerEvent(SetPasswordEvents.OnSetPassword("Neu12345!") {})
        // A failed request lands in errorQueue rather than errorMessage; the screen shows it as a
        // dialog.
        awaitUntil { !model.state.value.errorQueue.isEmpty() }
        val screen = ComposeScreen.show { AlnoRioTheme { SetPasswordScreen(model, onNavigateBack = {}, onPasswordSet = {}) } }
        assertTrue("Keine Verbindung" in screen.texts())
        screen.click(context.getString(R.string.general_button_ok))
        assertTrue(model.state.value.errorQueue.isEmpty())
    }
}
