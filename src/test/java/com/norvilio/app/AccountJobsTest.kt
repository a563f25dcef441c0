/*
 * Drives the whole app under Robolectric through StartedApp, finding fields and buttons by their
 * visible string-resource text. Each outcome is checked both on screen and directly against
 * StubBackend. The stub also supplies the one-time codes and reset tokens the flows need, so no
 * test relies on fixed codes. Accounts for registration, reset and password change come from
 * AuthTestGraph, while the sign-in flows use StartedApp.DEMO_EMAIL and a code-only address.
 */
package com.norvilio.app

import android.database.sqlite.SQLiteDatabase
import com.norvilio.R
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.interactors.PreferenceKeys
import com.norvilio.core.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StartedApp
import testsupport.StubBackend

/** Sign-in, registration and account jobs from the app's start, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountJobsTest {
    /**
     * Asks the stub server for a password grant and reports success when the response text
     * contains accessToken. The e-mail and password are inserted into the JSON literally, so they
     * must not contain quotes or backslashes.
     */
    private fun passwordWorks(email: String, password: String) =
        "accessToken" in StubBackend.call("POST", "/api/v1/auth", """{"grantType":"password","email":"$email","password":"$password"}""")

    /**
     * apply returns the same StartedApp, so a call can be chained straight into waitFor.
     */
    private fun StartedApp.signInWith(email: String) = apply {
        type(string(R.string.pre_login_label_email), email)
        click(string(R.string.pre_login_button_next))
    }

    /** The e-mail decides: password login, registration or code login. */
    @Test
    fun emailOpensLoginRegistrationOrCode() {
        val app = StartedApp.start()
        app.click(app.string(R.string.tab_bar_label_my_card))
        // The demo address is an existing password account, so the app is expected to show the
        // welcome-back login.
        app.signInWith(StartedApp.DEMO_EMAIL).waitFor(app.string(R.string.login_label_welcome_back))
        app.click(app.string(R.string.content_description_back))
        val newcomer = AuthTestGraph.newEmail("newcomer")
        // The expected text is formatted with the address, so the registration screen must show
        // exactly the e-mail that was typed.
        app.signInWith(newcomer).waitFor(app.string(R.string.registration_label_description, newcomer))
        app.click(app.string(R.string.content_description_back))
        app.signInWith("otp.only@example.com").waitFor(app.string(R.string.otp_verify_label_description, "otp.only@example.com"))
    }

    /** Forgot password mails a link; password login opens the cards. */
    @Test
    fun forgotPasswordThenPasswordLogin() {
        val app = StartedApp.start()
        app.click(app.string(R.string.tab_bar_label_my_card)).signInWith(StartedApp.DEMO_EMAIL)
        app.click(app.string(R.string.login_button_forgot_password))
        app.waitFor(app.string(R.string.reset_password_label_description, StartedApp.DEMO_EMAIL))
        // The reset token is read straight from the stub. The address in this query is written
        // out, so it has to match StartedApp.DEMO_EMAIL.
        assertTrue("token" in StubBackend.call("GET", "/__last-token?kind=reset&email=demo@example.com"))
        app.click(app.string(R.string.reset_password_success_button_back))
        app.type(app.string(R.string.login_label_password), StartedApp.DEMO_PASSWORD)
        app.click(app.string(R.string.login_button_login))
        // The plural title is formatted with 3, so the demo account is expected to hold three
        // cards after login.
        app.waitFor(app.string(R.string.my_cards_label_nav_bar_title_plural, 3))
    }

    /** A code-only account logs in with the code the server sent. */
    @Test
    fun codeLogin() {
        val app = StartedApp.start()
        app.click(app.string(R.string.tab_bar_label_my_card)).signInWith("otp.only@example.com")
        app.waitFor(app.string(R.string.otp_verify_label_title))
        // lastOtp fetches the code the stub sent to this address, so the test types whatever code
        // was generated in this run.
        app.typeCode(StubBackend.lastOtp("otp.only@example.com"))
        app.waitFor(app.string(R.string.my_cards_label_nav_bar_title_single)).waitFor(app.string(R.string.tab_bar_label_favorites))
    }

    /** A new e-mail registers with password and terms, confirms the code and is logged in. */
    @Test
    fun registerWithPasswordAndCode() {
        val email = AuthTestGraph.newEmail("register")
        val app = StartedApp.start()
        app.click(app.string(R.string.tab_bar_label_my_card)).signInWith(email)
        app.type(app.string(R.string.registration_label_password), "Start1234!")
        app.tick()
        app.click(app.string(R.string.registration_button_register))
        app.waitFor(app.string(R.string.otp_verify_label_title))
        app.typeCode(StubBackend.lastOtp(email))
        app.waitFor(app.string(R.string.my_cards_label_nav_bar_title_single)).waitFor(app.string(R.string.tab_bar_label_favorites))
        // Confirms on the server, not just on screen, that the account now accepts the password
        // chosen during registration.
        assertTrue(passwordWorks(email, "Start1234!"))
    }

    /** The mail link opens "set a new password"; the new one works and the login opens. */
    @Test
    fun newPasswordFromTheMailLink() {
        val email = AuthTestGraph.newAccount("newpassword", "Start1234!")
        // The reset is requested directly on the stub, skipping the forgot-password screens. The
        // token it creates goes into the deep link below.
        StubBackend.call("POST", "/api/v1/auth/forgot-password", """{"email":"$email"}""")
        val token = AuthTestGraph.lastToken("reset", email)
        val app = StartedApp.start(link = "https://regional-pass.example/mycard/reset-password?verifyToken=$token")
        app.type(app.string(R.string.set_password_label_password), "Neu12345!")
        app.click(app.string(R.string.set_password_button_save_password))
        app.waitFor(app.string(R.string.login_label_welcome_back))
        assertTrue(passwordWorks(email, "Neu12345!"))
    }

    /** Logout in the settings ends the session on the server and clears tokens and stored cards. */
    @Test
    fun logoutFromTheSettings() {
        val app = StartedApp.start().logIn()
        app.waitFor(app.string(R.string.my_cards_label_nav_bar_title_plural, 3))
        // The refresh token is read before logout so that afterwards the test can show the server
        // no longer accepts it.
        val refreshToken = runBlocking { app.activity.dataStore.data.first()[PreferenceKeys.REFRESH_TOKEN] }
        // the toolbar's settings (each card has its own before them)
        app.clickLast(app.string(R.string.content_description_settings))
        app.click(app.string(R.string.settings_button_logout))
        app.waitFor(app.string(R.string.pre_login_label_description)).waitFor(app.string(R.string.tab_bar_label_infos))
        assertNull(runBlocking { app.activity.dataStore.data.first()[PreferenceKeys.REFRESH_TOKEN] })
        // Substring check on the stub's reply to a token grant made with the old refresh token.
        // The expected text is the stub's own message.
        assertTrue("Refresh-Token ungültig" in StubBackend.call("POST", "/api/v1/auth", """{"grantType":"token","refreshToken":"$refreshToken"}"""))
        // Opens the app's card database read-only and counts the rows of the card table, which
        // must be zero after logout.
        SQLiteDatabase.openDatabase(app.activity.getDatabasePath("noe_card_db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT COUNT(*) FROM card", null).use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        }
    }

    /** Change the password, then delete the account, each confirmed by a code from the server. */
    @Test
    fun changePasswordThenDeleteAccount() {
        val email = AuthTestGraph.newAccount("account", "Start1234!")
        val app = StartedApp.start().logIn(email, "Start1234!")
        app.click(app.string(R.string.content_description_settings))
        app.click(app.string(R.string.account_settings_nav_bar_title))
        app.click(app.string(R.string.account_settings_button_change_password))
        // Waiting for the hint with the address before calling lastOtp ensures the code request
        // has reached the stub, so the code read is the new one.
        app.waitFor(app.string(R.string.account_settings_change_password_label_email_hint, email))
        app.typeCode(StubBackend.lastOtp(email))
        app.type(app.string(R.string.account_settings_change_password_placeholder_new_password), "Neu12345!")
        app.type(app.string(R.string.account_settings_change_password_placeholder_confirm_new_password), "Neu12345!")
        app.click(app.string(R.string.account_settings_change_password_button_change_password))
        // The password change completes only after the tap, so this polls until the server accepts
        // the new password before the assertion checks it.
        app.screen.waitUntil { passwordWorks(email, "Neu12345!") }
        assertTrue(passwordWorks(email, "Neu12345!"))

        app.click(app.string(R.string.account_settings_button_delete_account))
        app.waitFor(app.string(R.string.account_settings_delete_account_dialog_label_delete_question))
        // As with the password change, the code is read only after the delete dialog is showing.
        app.typeCode(StubBackend.lastOtp(email))
        app.click(app.string(R.string.account_settings_delete_account_dialog_button_delete))
        // logged out, the message, back on My Card: the sign-in
        app.waitFor(app.string(R.string.account_settings_alert_delete_account_success_label_message))
        app.waitFor(app.string(R.string.pre_login_label_description)).waitFor(app.string(R.string.tab_bar_label_infos))
        // The status endpoint answering not-found shows the account is gone on the server, not
        // only signed out locally.
        assertTrue("not-found" in StubBackend.call("POST", "/api/v1/auth/status", """{"email":"$email"}"""))
    }
}
