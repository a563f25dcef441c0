/*
 * Wires the auth interactors and the HttpClient as the app's DI does, for tests that talk to the
 * stub server. The interactors get a Provider that reads `client` only when asked. The second init
 * block then builds the client from those interactors. Kotlin runs initializers in declaration
 * order: the first init, then database, then interactors, then the client and the token clearing.
 * So every graph starts logged out. The companion adds helpers: unique e-mails, accounts made
 * straight at the server, reading the server's last code or token, building a SavedStateHandle,
 * running the main looper, and collecting flows.
 */
package com.norvilio.auth

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.norvilio.app.di.DatabaseModule
import com.norvilio.app.di.NetworkModule
import com.norvilio.auth.domain.RegisterVerifyOtpInfo
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.auth.interactors.AuthInteractors
import com.norvilio.core.DataState2
import com.norvilio.navigation.RouteNew
import com.norvilio.navigation.navtypes.RouteNavType
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import testsupport.StubBackend
import java.net.URI
import java.net.URLEncoder
import javax.inject.Provider

/**
 * The auth interactors wired as the Hilt graph wires them (DatabaseModule, AuthInteractorsModule,
 * NetworkModule: one HttpClient, handed to the interactors as a Provider), against the stub server.
 */
class AuthTestGraph(context: Context) {
    /**
     * Runs before the database and interactors are built, so the server's address is read first.
     */
    init { StubBackend.url }

    lateinit var client: HttpClient
        /**
         * Private setter: only the init block below assigns it.
         */
        private set
    val database = DatabaseModule.provideAlnoRioDatabase(context)
    /**
     * The Provider reads `client` only on get(); a get() before the init block below runs would
     * throw, since the property is still unset.
     */
    val interactors: AuthInteractors = AuthInteractors.build(context, database, Provider { client })

    init {
        client = NetworkModule.provideHttpClient(
            context, interactors.getToken, interactors.login, interactors.saveToken, interactors.clearToken
        )
        // Clearing stored tokens makes each graph start logged out, whatever an earlier graph
        // saved.
        runBlocking { interactors.clearToken.execute() }
    }

    /**
     * A blocking snapshot of the stored tokens; null when logged out.
     */
    fun storedTokens(): TokenInfo? = runBlocking { interactors.getToken.execute().first() }

    /** A new account through the server's send-otp and register/verify-with-otp (password null: code-only). */
    fun register(email: String, password: String?): TokenInfo = runBlocking {
        // The cast fails the test unless requestOTP answered with Data; its payload is the client
        // id that verification needs.
        val clientId = (interactors.requestOTP.execute(email) as DataState2.Data).data
        // The code is read back from the server, as a user would read it from the mail.
        val verify = RegisterVerifyOtpInfo(clientId, email, StubBackend.lastOtp(email), password)
        (interactors.registerVerifyOtp.execute(verify).toList().first { it !is DataState2.Loading } as DataState2.Data).data
    }

    fun registerAndLogIn(email: String, password: String?) {
        // register only returns the tokens; saving them is what logs the user in.
        val tokens = register(email, password)
        runBlocking { interactors.saveToken.execute(tokens) }
    }

    companion object {
        private var counter = 0
        /**
         * nanoTime plus the counter keeps e-mails distinct across tests and runs, so accounts made
         * earlier never clash.
         */
        fun newEmail(job: String) = "$job.${System.nanoTime()}.${counter++}@example.com"

        /** An account made elsewhere (the portal): send-otp and register/verify-with-otp; its e-mail. */
        fun newAccount(job: String, password: String): String {
            val email = newEmail(job)
            val sent = StubBackend.call("POST", "/api/v1/auth/send-otp", """{"email":"$email"}""")
            // Takes the client id from the raw JSON with a regex, e.g. `"clientId": "c1"` gives
            // c1; `!!` fails the test if it is missing.
            val clientId = Regex("\"clientId\"\\s*:\\s*\"([^\"]+)").find(sent)!!.groupValues[1]
            StubBackend.call("POST", "/api/v1/auth/register/verify-with-otp",
                """{"clientId":"$clientId","email":"$email","token":"${StubBackend.lastOtp(email)}","password":"$password"}""")
            return email
        }

        /**
         * A destination's saved state as navigation fills it from the route: each argument under its
         * name, a RouteNew argument as RouteNavType writes it (absent when null).
         */
        fun routeState(vararg args: Pair<String, Any?>) = SavedStateHandle(
            args.filter { it.second != null }
                .associate { (name, value) -> name to if (value is RouteNew) RouteNavType().serializeAsValue(value) else value }
        )

        /** The link token the server last mailed ([kind] reset|register|invite...). */
        fun lastToken(kind: String, email: String): String {
            // The e-mail is URL-encoded, so "a+b@x" is sent as "a%2Bb%40x" and arrives unchanged.
            val body = URI("${StubBackend.url}/__last-token?kind=$kind&email=" + URLEncoder.encode(email, "UTF-8")).toURL().readText()
            return Regex("\"token\"\\s*:\\s*\"([^\"]+)").find(body)!!.groupValues[1]
        }

        /** The client id of the code the server last issued for [email]. */
        fun lastClientId(email: String): String {
            val body = URI("${StubBackend.url}/__last-otp?email=" + URLEncoder.encode(email, "UTF-8")).toURL().readText()
            return Regex("\"clientId\"\\s*:\\s*\"([^\"]+)").find(body)!!.groupValues[1]
        }

        /** Runs the main looper (view model scope) until [done] holds. */
        fun awaitUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                // idle runs every task already due on the main looper, including view-model
                // coroutines on Main, before `done` is checked.
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                // check throws IllegalStateException("timed out") once the deadline passes with
                // `done` still false.
                check(System.currentTimeMillis() < end) { "timed out" }
                // The short sleep gives work on other threads, such as HTTP calls, time to post
                // results to the looper.
                Thread.sleep(10)
            }
        }

        /** Collects a view model's side effects as the screen does, from the main thread. */
        fun <T> collect(flow: Flow<T>): List<T> {
            val seen = mutableListOf<T>()
            // Main.immediate starts collecting right away, on the main thread. The returned list
            // is live and grows as effects arrive, so callers read it after awaitUntil.
            CoroutineScope(Dispatchers.Main.immediate).launch { flow.collect { seen += it } }
            return seen
        }
    }
}
