/*
 * Ends a user session: it calls the logout endpoint with the refresh token, then clears the HTTP
 * client's cached bearer token, web cookies, stored tokens, saved card images and the local
 * database, in that order. Progress goes out through a flow as Loading, then Data or Error, then
 * Idle. If any step throws, the steps after it are skipped.
 */
package com.norvilio.auth.interactors

import android.content.Context
import android.webkit.CookieManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.norvilio.auth.datasource.dto.LogoutDto
import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.utils.FilesUtils
import com.norvilio.database.AlnoRioDatabase
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import javax.inject.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Logs out from the user session: removes the access token and refresh token
 * from the data store, clears cookies, deletes card images and clears all database tables
 */
class Logout(
    private val context: Context,
    private val service: AuthService,
    private val dataStore: DataStore<Preferences>,
    private val alnoRioDatabase: AlnoRioDatabase,
    private val provideClient: Provider<HttpClient>
) {

    /**
     * Nothing runs until the returned flow is collected, and each collection repeats the whole
     * logout.
     */
    suspend fun execute(
        refreshToken: String
    ): Flow<DataState2<Unit>> = flow {
        // The client is taken from the provider when the flow is collected, not when Logout is
        // built.
        val client = provideClient.get()

        emit(DataState2.Loading(progressBarState = ProgressBarState.Loading))
        val result: DataState2<Unit> = try {
            service.logout(LogoutDto(
                refreshToken = refreshToken
            ))

            // Only the first BearerAuthProvider is cleared; if none is installed, this step does
            // nothing.
            val authProvider = client.authProviders.filterIsInstance<BearerAuthProvider>()
                .firstOrNull()

            authProvider?.clearToken()

            // CookieManager is used on the main thread, and the data store edit runs inside the
            // same block.
            withContext(Dispatchers.Main) {
                val cookieManager = CookieManager.getInstance()
                cookieManager.removeAllCookies { removed ->
                    Timber.d("removed all cookies: $removed")
                }

                dataStore.edit { settings ->
                    settings.remove(PreferenceKeys.ACCESS_TOKEN)
                    settings.remove(PreferenceKeys.REFRESH_TOKEN)
                }
            }

            // delete all the images
            FilesUtils.deleteFilesOfFolder(context, "cardImages")

            // Clearing the tables is moved off the main thread.
            withContext(Dispatchers.IO) {
                alnoRioDatabase.clearAllTables()
            }

            DataState2.Data(Unit)

        } catch (e: Exception) {
            // Rethrowing cancellation lets it reach the collector instead of being reported as an
            // Error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        // Idle is emitted after either outcome, so the progress indicator stops.
        emit(DataState2.Loading(progressBarState = ProgressBarState.Idle))
    }
}
