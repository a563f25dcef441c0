/*
 * Builds the one app-wide Ktor client on OkHttp, with lenient JSON, logging and bearer auth.
 * Tokens are read from storage through AuthService and GetToken. When the server rejects a
 * request, the stored refresh token is exchanged: the new pair is saved with SaveToken, and if the
 * exchange fails the stored token is cleared with ClearToken.
 */
package com.norvilio.app.di

import android.content.Context
import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.auth.interactors.ClearToken
import com.norvilio.auth.interactors.GetToken
import com.norvilio.auth.interactors.Login
import com.norvilio.auth.interactors.SaveToken
import com.norvilio.core.Urls
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import timber.log.Timber
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    // Requests to these URLs are never sent with the bearer token up front
    val unauthorizedEndpoints get() = listOf(
        Urls.api("https://tourism-pass.example/api/v1/activity"),
        Urls.api("https://tourism-pass.example/api/v1/activity-categories"),
    )

    @Provides
    @Singleton
    fun provideHttpClient(
        @ApplicationContext app: Context,
        getToken: GetToken,
        login: Login,
        saveToken: SaveToken,
        clearToken: ClearToken,

        ) = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            // Unknown response fields are ignored, and nulls and properties left at their defaults
            // are omitted from encoded bodies, so payloads carry only fields that were set.
            json(json = kotlinx.serialization.json.Json {
                ignoreUnknownKeys = true
                explicitNulls = false
                encodeDefaults = false
            })
        }

        install(Logging) {
            logger = Logger.DEFAULT
            level = LogLevel.INFO
        }

        install(Auth) {
            bearer {
                // Ktor calls this without suspending, so runBlocking holds the calling thread
                // while storage is read. Returning false sends the request without a token unless
                // the server then challenges it.
                sendWithoutRequest { request ->
                    runBlocking {
                        // The match is exact string equality on the full built URL, so a listed
                        // path with a query string added still gets the token.
                        AuthService.getLatestToken(getToken) != null &&
                                unauthorizedEndpoints.none { it == request.url.build().toString() }
                    }
                }

                refreshTokens {
                    // With no earlier refresh token, returning null skips the refresh and the
                    // rejected response stands.
                    val refreshToken = oldTokens?.refreshToken ?: return@refreshTokens null

                    Timber.d("refreshTokens")
                    val response = AuthService.refreshTokens(refreshToken, login)
                    Timber.d("refreshTokens: ${if (response != null) "success" else "failed"}")

                    // Returning null after clearing tells Ktor the refresh failed, so the original
                    // rejected response goes back to the caller.
                    if (response != null) {
                        saveToken.execute(response)
                        BearerTokens(response.accessToken, response.refreshToken)
                    } else {
                        clearToken.execute()
                        null
                    }

                }

                // Ktor runs this only while it holds no cached tokens; a null result means no
                // token is attached.
                loadTokens {
                    val token = AuthService.getLatestToken(getToken)
                    Timber.d("loadToken: ${if (token != null) "found" else "none"}")
                    if (token != null) {
                        BearerTokens(token.accessToken, token.refreshToken)
                    } else {
                        null
                    }
                }
            }
        }
    }

}
