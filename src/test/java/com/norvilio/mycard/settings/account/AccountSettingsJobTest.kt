/*
 * Tests the error paths of the account settings view model. Checks on code length and on the two
 * password fields run on the click, with no request. A code of the right length but the wrong
 * value goes to the stub server, and the server's message is shown. A registered, logged-in
 * account is made first, and the graph's interactors supply all five use cases to the model. The
 * test ends with the delete dialog refusing a wrong code and the login tokens still stored.
 */
package com.norvilio.mycard.settings.account

import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.mycard.R
import com.norvilio.mycard.settings.account.AccountSettingsScreenEvents.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StubBackend

/** The error paths of changing the password and deleting the account (the job runs from the start in com.norvilio.app.AccountJobsTest): wrong codes and passwords. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountSettingsJobTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * One graph per test instance; auth is its interactors, so the model and registerAndLogIn
     * share the same stored login.
     */
    private val graph = AuthTestGraph(context)
    private val auth = graph.interactors

    private fun viewModel() = AccountSettingsViewModel(
        auth.getLoggedInUserEmail, auth.requestOTP, auth.prepareDeleteAccount, auth.changePassword, auth.deleteAccount
    )

    /**
     * A null config gives null, so comparing against an expected string fails when no error is
     * set.
     */
    private fun text(config: TextConfig?) = config?.resolve(context)

    @Test
    fun wrongInputShowsTheCodesOwnMessages() {
        val email = AuthTestGraph.newEmail("accountrules")
        graph.registerAndLogIn(email, "Start1234!")
        val model = viewModel()
        model.onTriggerEvent(OnChangePasswordButtonClicked)
        awaitUntil { model.state.value.showChangePwBottomSheet }

        // checked here: a code of other length than 6, passwords that differ
        model.onTriggerEvent(OnChangePwOtpChanged("123"))
        model.onTriggerEvent(OnNewPasswordChanged("Neu12345!"))
        model.onTriggerEvent(OnNewPasswordConfirmChanged("Neu12345?"))
        // The assertions right after this click need no wait, because these checks run before
        // anything is sent.
        model.onTriggerEvent(OnExecutePasswordChangeButtonClicked)
        assertEquals(context.getString(R.string.account_settings_change_password_error_otp), text(model.state.value.changePwOtpError))
        val mismatch = context.getString(R.string.account_settings_change_password_error_passwords_dont_match)
        assertEquals(mismatch, text(model.state.value.newPasswordError))
        assertEquals(mismatch, text(model.state.value.newPasswordConfirmError))
        // equal but too short: the length message on both
        model.onTriggerEvent(OnNewPasswordChanged("kurz"))
        model.onTriggerEvent(OnNewPasswordConfirmChanged("kurz"))
        model.onTriggerEvent(OnExecutePasswordChangeButtonClicked)
        // With equal passwords only the length rule is left, and it fails for a four-character
        // password.
        assertEquals(context.getString(R.string.account_settings_change_password_error_password_length),
            text(model.state.value.newPasswordError))

        // checked by the server: a wrong code shows the server's message, the sheet stays open
        val wrong = if (StubBackend.lastOtp(email) == "000000") "111111" else "000000"
        model.onTriggerEvent(OnChangePwOtpChanged(wrong))
        model.onTriggerEvent(OnNewPasswordChanged("Neu12345!"))
        model.onTriggerEvent(OnNewPasswordConfirmChanged("Neu12345!"))
        model.onTriggerEvent(OnExecutePasswordChangeButtonClicked)
        // Waiting for Idle as well as the error makes sure the request has finished before the
        // assertions.
        awaitUntil { model.state.value.changePwError != null && model.state.value.progressBarStateChangePw == ProgressBarState.Idle }
        assertEquals("Der Code ist ungültig oder abgelaufen.", text(model.state.value.changePwError))
        assertTrue(model.state.value.showChangePwBottomSheet)

        // delete: a short code is refused here, a wrong one by the server; the account stays
        model.onTriggerEvent(OnDeleteAccountButtonClicked)
        awaitUntil { model.state.value.showDeleteAccountDialog }
        model.onTriggerEvent(OnDeleteAccountOtpChanged("12"))
        // Two digits fail the same length check as the password code and show its message in the
        // delete dialog's error.
        model.onTriggerEvent(OnExecuteDeleteAccountButtonClicked)
        assertEquals(context.getString(R.string.account_settings_change_password_error_otp), text(model.state.value.deleteAccountError))
        // Same choice of a wrong six-digit code as for the password change.
        model.onTriggerEvent(OnDeleteAccountOtpChanged(if (StubBackend.lastOtp(email) == "000000") "111111" else "000000"))
        model.onTriggerEvent(OnExecuteDeleteAccountButtonClicked)
        awaitUntil { model.state.value.deleteAccountError != null }
        assertEquals("Der Code ist ungültig oder abgelaufen.", text(model.state.value.deleteAccountError))
        // The tokens are still stored, so the failed delete left the user logged in.
        assertNotNull(graph.storedTokens())
    }
}
