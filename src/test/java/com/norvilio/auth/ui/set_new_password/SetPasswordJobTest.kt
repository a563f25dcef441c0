package com.norvilio.auth.ui.set_new_password

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.routeState
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.auth.domain.ResetPasswordInfo
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J10: the mail link's token sets a new password (POST /auth/forgot-password/verify), then login works with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SetPasswordJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = AuthTestGraph(context)
    private val auth = graph.interactors

    private fun mailLinkToken(email: String): String {
        graph.register(email, "Start1234!")
        runBlocking { auth.resetPassword.execute(ResetPasswordInfo(email)).toList() }
        return AuthTestGraph.lastToken("reset", email)
    }

    @Test
    fun newPasswordFromTheMailLink() {
        val email = AuthTestGraph.newEmail("j10")
        val model = SetPasswordViewModel(routeState("token" to mailLinkToken(email)), auth.setPassword)
        var passwordSet = false
        model.onTriggerEvent(SetPasswordEvents.OnSetPassword("Neu12345!") { passwordSet = true })
        awaitUntil { passwordSet }
        assertNotNull(runBlocking { auth.login.executeSuspended(LoginInfo.Password(email, "Neu12345!")) })
    }

    @Test
    fun theServersMessageForAShortPasswordOrAUsedLink() {
        val email = AuthTestGraph.newEmail("j10rules")
        val token = mailLinkToken(email)
        var passwordSet = false
        val model = SetPasswordViewModel(routeState("token" to token), auth.setPassword)
        model.onTriggerEvent(SetPasswordEvents.OnSetPassword("kurz") { passwordSet = true })
        awaitUntil { model.state.value.errorMessage != null }
        assertEquals("Das Passwort muss mindestens 8 Zeichen lang sein.", model.state.value.errorMessage)
        model.resetTextFieldErrors()

        model.onTriggerEvent(SetPasswordEvents.OnSetPassword("Neu12345!") { passwordSet = true })
        awaitUntil { passwordSet }
        passwordSet = false
        val again = SetPasswordViewModel(routeState("token" to token), auth.setPassword)
        again.onTriggerEvent(SetPasswordEvents.OnSetPassword("Anders123!") { passwordSet = true })
        awaitUntil { again.state.value.errorMessage != null }
        assertEquals("Der Link ist ungültig oder abgelaufen.", again.state.value.errorMessage)
        assertFalse(passwordSet)
    }
}
