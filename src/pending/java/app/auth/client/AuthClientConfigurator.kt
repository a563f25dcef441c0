/*
 * Sets up a Ktor HttpClient with content negotiation, logging and bearer auth through one class
 * reused at three nesting levels. Mode 0 installs plugins on the client config, and its Auth block
 * runs a mode 1 copy that calls bearer. That block runs a mode 2 copy that wires token loading and
 * refresh, and all copies share the same session collaborators.
 */
package app.auth.client

import app.auth.session.BearerTokenClearer
import app.auth.session.PreferencesFlowProvider
import app.auth.session.SaveTokensUseCase
import app.auth.session.TokenRepository
import app.auth2.TokenExchanger
import app.callbacks.ProviderCallback
import app.http.PluginSetup
import app.logging.Logger
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import kotlinx.coroutines.flow.firstOrNull

class AuthClientConfigurator(
    
    private val preferences: PreferencesFlowProvider,
    
    private val tokenRepository: TokenRepository,
    
    private val tokenClearer: BearerTokenClearer,
    
    private val saveTokensUseCase: SaveTokensUseCase,
    
    private val mode: Int
) : Function1<Any?, Unit> {

    /**
     * The constructor's mode sets the type p1 must have: 0 expects HttpClientConfig, 1 expects
     * AuthConfig, and any other value expects BearerAuthConfig. A mismatch fails the cast with
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        return when (mode) {
            0 -> {
                val client = p1 as HttpClientConfig<*>
                client.install(ContentNegotiation, PluginSetup(24))
                client.install(Logging, PluginSetup(25))

                client.install(Auth) {
                    AuthClientConfigurator(preferences, tokenRepository, tokenClearer, saveTokensUseCase, 1).invoke(this)
                }
            }
            1 -> {
                val auth = p1 as AuthConfig
                auth.bearer {
                    AuthClientConfigurator(preferences, tokenRepository, tokenClearer, saveTokensUseCase, 2).invoke(this)
                }
            }
            else -> {

                val bearer = p1 as BearerAuthConfig

                // sendWithoutRequest decides per request whether credentials go out before any 401
                // challenge, and ProviderCallback makes that decision.
                bearer.sendWithoutRequest(ProviderCallback(preferences, 23))

                // Function: refreshTokens for token refresh
                bearer.refreshTokens {

                    // Without a stored refresh token there is nothing to exchange, so null is
                    // returned and the refresh counts as failed.
                    val oldRefreshToken = oldTokens?.refreshToken ?: return@refreshTokens null
                    // the message is built but not handed to the logger
                    "refreshTokens with $oldRefreshToken"
                    Logger.debug()

                    val tokens = TokenExchanger.exchangeToken(
                        refreshToken = oldRefreshToken,
                        tokenProvider = tokenRepository
                    ).also {
                        it.toString()
                        Logger.debug()
                    }

                    // A failed exchange clears the stored bearer token, so credentials the server
                    // rejected are not kept.
                    if (tokens == null) {
                        tokenClearer.clearToken()
                        return@refreshTokens null
                    }

                    // New tokens are persisted before they are handed back, so the stored session
                    // matches what the client now sends.
                    saveTokensUseCase.saveTokens(tokens)

                    BearerTokens(
                        accessToken = tokens.accessToken,
                        refreshToken = tokens.refreshToken
                    )

                }

                // Function: loadTokens for initial token load
                bearer.loadTokens {

                    // Only the first emission of the preferences flow is used. If it is null or
                    // the flow is empty, no tokens load and requests carry no bearer header.
                    return@loadTokens preferences.observe().firstOrNull()
                        .also {
                            
                            it.toString()
                            Logger.debug()

                        }
                        ?.let { auth ->

                            BearerTokens(

                                accessToken = auth.accessToken,

                                refreshToken = auth.refreshToken
                            )

                        }
                        
                }

            }
        }

    }

}
