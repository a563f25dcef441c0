/*
 * Calls AuthService with a plain ktor HttpClient against the stub server, without Robolectric. It
 * checks how error bodies become the ApiError inside ApiErrorException. `failure` turns a call
 * that should fail into that error object.
 */
package com.norvilio.auth.datasource.network

import com.norvilio.auth.datasource.dto.LoginDto
import com.norvilio.core.R
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.entities.domain.ErrorCode
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import testsupport.StubBackend

/** Error bodies `{error:{...}}` of the stub server, as the app's auth client turns them into ApiErrors. */
class ApiErrorMappingTest {
    private val service = AuthService.Factory.build { HttpClient() }.also { StubBackend.url }

    /**
     * If the call does not throw, the AssertionError is not caught here (only ApiErrorException
     * is), so the test fails.
     */
    private fun failure(call: suspend () -> Unit) = runBlocking {
        try {
            call(); throw AssertionError("no error")
        } catch (e: ApiErrorException) {
            e.errorObj
        }
    }

    @Test
    fun aPlainErrorKeepsTheServersStatusAndMessage() {
        val error = failure { service.login(LoginDto(grantType = "password", email = "demo@example.com", password = "wrong")) }
        // A plain error keeps the server's status, its name and its message as raw text, with no
        // error code.
        assertEquals(400, error.statusCode)
        assertEquals("BadRequest", error.name)
        assertEquals(TextConfig.Raw("E-Mail-Adresse oder Passwort ist falsch."), error.message)
        assertNull(error.errorCode)
    }

    @Test
    fun theOtpRateLimitIsFormattedWithTheServersWaitTime() {
        // A new address per run, so sends from earlier runs don't count toward the limit.
        val email = "rate.limit.${System.nanoTime()}@example.com"
        // The sends repeat until the server refuses one; the first refusal throws and ends the
        // loop, within six.
        val error = failure { repeat(6) { service.sendOTP(email) } }
        assertEquals(429, error.statusCode)
        assertEquals(ErrorCode.OTP_RATE_LIMIT_EXCEEDED, error.errorCode)
        val message = error.message as TextConfig.FormattedResource
        assertEquals(R.string.general_error_label_auth010, message.resId)
        // The one argument is the server's wait time, put into the resource string.
        assertEquals(1, message.args.size)
    }
}
