/*
 * Declares the suspend auth calls (status, OTP, login, registration, password reset and change,
 * logout, account deletion) over the mapping layer's DTOs. The companion Factory builds the
 * implementation with its own CIO HttpClient and passes the injected client provider alongside it.
 * The companion also has helpers that read the stored token from GetToken and get new tokens
 * through the Login interactor.
 */
package com.norvilio.auth.datasource.network

import com.norvilio.auth.datasource.dto.AccountDeletionInfoDto
import com.norvilio.auth.datasource.dto.AuthStatusDto
import com.norvilio.auth.datasource.dto.ChangePasswordBody
import com.norvilio.auth.datasource.dto.ChangePasswordResponseDto
import com.norvilio.auth.datasource.dto.LoginDto
import com.norvilio.auth.datasource.dto.LogoutDto
import com.norvilio.auth.datasource.dto.PrepareDeleteAccountResponseDto
import com.norvilio.auth.datasource.dto.RegisterDto
import com.norvilio.auth.datasource.dto.RegisterVerifyOtpInfoDto
import com.norvilio.auth.datasource.dto.ResetPasswordInfoDto
import com.norvilio.auth.datasource.dto.SendOtpResponseDto
import com.norvilio.auth.datasource.dto.SetPasswordRequestBody
import com.norvilio.auth.datasource.dto.TokenInfoDto
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.auth.interactors.GetToken
import com.norvilio.auth.interactors.Login
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.entities.dto.ApiBaseResponse

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.statement.HttpResponse
import io.ktor.serialization.kotlinx.json.json

import javax.inject.Provider

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.json.Json

import timber.log.Timber

interface AuthService {

    suspend fun authStatus(email: String): AuthStatusDto

    @Throws(ApiErrorException::class)
    suspend fun prepareDeleteAccount(): PrepareDeleteAccountResponseDto

    suspend fun deleteAccount(clientId: String, token: String)

    suspend fun requestAccountDeletion(): AccountDeletionInfoDto?

    @Throws(ApiErrorException::class)
    suspend fun sendOTP(email: String?): SendOtpResponseDto

    suspend fun login(login: LoginDto): TokenInfoDto

    suspend fun registerVerifyOtp(body: RegisterVerifyOtpInfoDto): TokenInfoDto

    suspend fun verifyRegistration(token: String): TokenInfoDto

    suspend fun resetPassword(resetPasswordInfo: ResetPasswordInfoDto)

    suspend fun setPassword(setPasswordRequestBody: SetPasswordRequestBody): ApiBaseResponse?

    @Throws(ApiErrorException::class)
    suspend fun register(registerDto: RegisterDto)

    suspend fun changePassword(body: ChangePasswordBody): ChangePasswordResponseDto

    /**
     * This returns the raw HttpResponse rather than a DTO, so callers judge success from its
     * status themselves.
     */
    suspend fun logout(logout: LogoutDto): HttpResponse


    companion object Factory {
        /**
         * The HttpClient built here is a new CIO client and does not come from provideClient. The
         * provider is handed on separately as provideAuthClient.
         */
        fun build(provideClient: Provider<HttpClient>): AuthService {
            return AuthServiceImpl(
                httpClient = HttpClient(CIO) {
                    install(ContentNegotiation) {
                        json(Json {
                            // With this setting, responses with fields the DTOs lack still decode
                            // instead of failing.
                            ignoreUnknownKeys = true
                        })
                    }

                    install(Logging) {
                        logger = Logger.DEFAULT
                        // INFO level logs each request and response line through Ktor's default
                        // logger, without headers or bodies.
                        level = LogLevel.INFO
                    }
                },
                provideAuthClient = provideClient
            )
        }

        /**
         * This returns the first value emitted by the GetToken flow, or null if the flow completes
         * without emitting. refreshToken below does the same.
         */
        suspend fun getLatestToken(getToken: GetToken): TokenInfo? {
            return getToken.execute().firstOrNull()
        }

        suspend fun refreshToken(getToken: GetToken): TokenInfo? {
            return getToken.execute().firstOrNull()
        }

        /**
         * Trades a refresh token for new tokens by logging in with a Token grant; a failed login
         * gives null.
         */
        suspend fun refreshTokens(refreshToken: String, login: Login): TokenInfo? {

            Timber.d("token refresh 401")
            val params = LoginInfo.Token(token = refreshToken)
            // The refresh token is sent as a Token grant, which toLoginDto maps to
            // LoginDto.refreshToken.
            val refreshed = login.executeSuspended(login = params)
            Timber.d("refreshed token")

            return refreshed

        }

    }
}
