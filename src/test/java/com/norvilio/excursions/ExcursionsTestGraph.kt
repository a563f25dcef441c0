/*
 * Assembles the excursion interactors the way the app's modules do, over an in-memory Room
 * database and an HTTP client pointed at the stub server. This lets view-model tests run without
 * the full app. The client and the auth interactors depend on each other. auth receives a lambda
 * that reads client lazily, and client is built afterwards from auth's token operations. The
 * companion's looper helpers let tests wait for coroutine and network work to finish.
 */
package com.norvilio.excursions

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.google.android.gms.location.LocationServices
import com.norvilio.app.di.DatabaseModule
import com.norvilio.app.di.NetworkModule
import com.norvilio.auth.domain.RegisterVerifyOtpInfo
import com.norvilio.auth.interactors.AuthInteractors
import com.norvilio.core.DataState2
import com.norvilio.core.GetLastKnownLocation
import com.norvilio.database.AlnoRioDatabase
import com.norvilio.excursions.di.ExcursionModule
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import testsupport.StubBackend
import java.time.Duration

/**
 * The excursion use cases wired as the Hilt modules wire them (DatabaseModule, AuthInteractors,
 * NetworkModule, ExcursionModule), against the stub server.
 */
class ExcursionsTestGraph(val app: Application) {
    /**
     * Reads StubBackend.url first, so whatever that access sets up happens before the database and
     * the client exist.
     */
    init { StubBackend.url }

    val db: AlnoRioDatabase = Room.inMemoryDatabaseBuilder(app, AlnoRioDatabase::class.java).build()
    /**
     * lateinit because auth's lambda captures it before it is assigned; calling that lambda before
     * the next init block would throw.
     */
    private lateinit var client: HttpClient
    val auth = AuthInteractors.Factory.build(app, db) { client }

    init {
        client = NetworkModule.provideHttpClient(app, auth.getToken, auth.login, auth.saveToken, auth.clearToken)
        // Every graph starts logged out, whatever tokens an earlier test left behind.
        runBlocking { auth.clearToken.execute() }
    }

    val httpClient: HttpClient get() = client
    /**
     * Declared after the init block, so client is already set when this initialiser runs; the
     * order of property and init declarations matters.
     */
    val interactors = ExcursionModule.provideExcursionInteractors(DatabaseModule.provideAlnoRioDao(db), client)
    val getLastKnownLocation = GetLastKnownLocation(app, LocationServices.getFusedLocationProviderClient(app))

    /** Signs in as a new account (code-only registration), so no favourites are there yet. */
    fun logInAsNewUser() = runBlocking {
        val email = "excursions.${System.nanoTime()}@example.com"
        // The cast fails the test if requestOTP returns anything but Data; the data is the client
        // id passed on to the verification.
        val clientId = (auth.requestOTP.execute(email) as DataState2.Data).data
        val verify = RegisterVerifyOtpInfo(clientId, email, StubBackend.lastOtp(email), null)
        // Skips Loading emissions and takes the first settled one; a result that is not Data fails
        // the cast on the next line.
        val tokens = auth.registerVerifyOtp.execute(verify).toList().first { it !is DataState2.Loading }
        // Storing the tokens makes the later interactor calls in the test run as this account.
        auth.saveToken.execute((tokens as DataState2.Data).data)
    }

    companion object {
        /** Runs the main looper (view model scope, debounces) for [millis] of its clock. */
        fun settle(millis: Long = 700) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

        /** Runs the main looper until [done] holds (server calls run on other threads). */
        fun awaitUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            // Each round runs 50 ms of the main looper's clock, checks the condition, then sleeps
            // 10 ms of real time so server threads can progress. The deadline is wall-clock time,
            // 20 s by default.
            while (true) {
                settle(50)
                if (done()) return
                // check throws an IllegalStateException with "timed out" once the deadline has
                // passed without the condition holding.
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(10)
            }
        }
    }
}
