/*
 * Builds the app's real HttpClient with AuthInteractors and an in-memory Room database, then calls
 * the stub server through it. The interactors and the client need each other. The interactors get
 * a lambda that reads `client` later, and the client is built from the interactors right after.
 * Every test starts with no stored tokens, because setUp clears them.
 */
package com.norvilio.app.di

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.auth.interactors.AuthInteractors
import com.norvilio.card.datasource.network.Endpoints
import com.norvilio.database.AlnoRioDatabase
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StubBackend

/** The app's HTTP client (NetworkModule) against the stub server: bearer from the DataStore, refresh on 401. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkModuleTest {
    private lateinit var auth: AuthInteractors
    private lateinit var client: HttpClient

    @Before
    fun setUp() {
        StubBackend.url
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A fresh in-memory database for each test, gone when the test ends.
        val db = Room.inMemoryDatabaseBuilder(app, AlnoRioDatabase::class.java).build()
        // `{ client }` reads the lateinit property when called, not now. It picks up the client
        // assigned on the next line; calling it before that would throw
        // UninitializedPropertyAccessException.
        auth = AuthInteractors.Factory.build(app, db) { client }
        client = NetworkModule.provideHttpClient(app, auth.getToken, auth.login, auth.saveToken, auth.clearToken)
        // Cleared in setUp so each test's token state is its own.
        runBlocking { auth.clearToken.execute() } // the DataStore outlives a test
    }

    private fun signIn(): TokenInfo = runBlocking {
        // `!!` makes the test fail at once if the login gives no tokens.
        auth.login.executeSuspended(LoginInfo.Password("demo@example.com", "Demo1234!"))!!
    }

    @Test
    fun aRejectedAccessTokenIsRefreshedStoredAndTheCallRetried() = runBlocking {
        val tokens = signIn()
        // A real refresh token paired with an access token the server rejects, so the first call
        // gets a 401.
        auth.saveToken.execute(TokenInfo("not-a-valid-token", tokens.refreshToken))

        val response = client.get(Endpoints.CARD)

        // A 200 here means the client refreshed after the 401 and retried the call; the next lines
        // show the new access token was stored.
        assertEquals(200, response.status.value)
        val stored = auth.getToken.execute().first()!!
        assertNotEquals("not-a-valid-token", stored.accessToken)
    }

    @Test
    fun theSignedInEmailIsReadFromTheStoredAccessToken() = runBlocking {
        // Null while no token is stored, since setUp cleared them.
        assertNull(auth.getLoggedInUserEmail.execute().first())
        auth.saveToken.execute(signIn())
        assertEquals("demo@example.com", auth.getLoggedInUserEmail.execute().first())
    }

    @Test
    fun theSignedInEmailIsReadFromABase64UrlPayload() = runBlocking {
        // payload {"email":"demo@example.com","name":"Zoë"} in base64url: it holds a '_'
        auth.saveToken.execute(TokenInfo("eyJhbGciOiJIUzI1NiJ9.eyJlbWFpbCI6ImRlbW9AZXhhbXBsZS5jb20iLCJuYW1lIjoiWm_DqyJ9.sig", "refresh"))
        assertEquals("demo@example.com", auth.getLoggedInUserEmail.execute().first())
    }

    @Test
    fun tokensAreClearedWhenTheRefreshFails() = runBlocking {
        // Both tokens invalid, so the refresh after the 401 also fails.
        auth.saveToken.execute(TokenInfo("not-a-valid-token", "not-a-valid-refresh-token"))

        val response = client.get(Endpoints.CARD)

        // The client returns the 401 as a response instead of throwing, and it has removed the
        // stored tokens.
        assertEquals(401, response.status.value)
        assertNull(auth.getToken.execute().first())
    }
}
