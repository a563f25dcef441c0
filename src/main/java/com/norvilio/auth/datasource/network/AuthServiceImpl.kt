/*
 * Sends the account flows (login, registration, one-time codes, password reset and change, logout,
 * account deletion) as JSON POST requests and turns the replies into DTOs. Each method builds one
 * request against a path from the companion object and then reads the reply. Most methods check
 * the status: on success they decode the expected DTO, and otherwise they decode an
 * ApiErrorWrapperDto and throw it as an ApiErrorException. The deletion and password-change calls
 * use a client fetched fresh from provideAuthClient on each call, while all other calls share the
 * injected httpClient.
 */
package com.norvilio.auth.datasource.network

import com.norvilio.core.Urls

import com.norvilio.auth.datasource.dto.AccountDeletionInfoDto
import com.norvilio.auth.datasource.dto.AuthStatusDto
import com.norvilio.auth.datasource.dto.AuthStatusRequestBody
import com.norvilio.auth.datasource.dto.ChangePasswordBody
import com.norvilio.auth.datasource.dto.ChangePasswordResponseDto
import com.norvilio.auth.datasource.dto.DeleteAccountRequestDto
import com.norvilio.auth.datasource.dto.LoginDto
import com.norvilio.auth.datasource.dto.LogoutDto
import com.norvilio.auth.datasource.dto.PrepareDeleteAccountResponseDto
import com.norvilio.auth.datasource.dto.PrepareDeleteBody
import com.norvilio.auth.datasource.dto.RegisterDto
import com.norvilio.auth.datasource.dto.RegisterVerifyOtpInfoDto
import com.norvilio.auth.datasource.dto.ResetPasswordInfoDto
import com.norvilio.auth.datasource.dto.SendOtpBody
import com.norvilio.auth.datasource.dto.SendOtpResponseDto
import com.norvilio.auth.datasource.dto.SetPasswordRequestBody
import com.norvilio.auth.datasource.dto.TokenInfoDto
import com.norvilio.auth.datasource.dto.VerifyRegistrationDto
import com.norvilio.core.entities.toApiError
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.entities.dto.ApiBaseResponse
import com.norvilio.core.entities.dto.ApiErrorWrapperDto

import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

import javax.inject.Provider

/**
 * provideAuthClient is a Provider and not a client, so its get() runs at call time inside each
 * method that needs it rather than once at construction.
 */
class AuthServiceImpl(
    private val httpClient: HttpClient,
    private val provideAuthClient: Provider<HttpClient>
) : AuthService {
    /**
     * Every path is a getter and not a stored value, so Urls.api runs again on each access and a
     * request uses whatever base it returns at that moment. Paths nest, e.g.
     * PATH_AUTH_REGISTER_VERIFY_WITH_OTP resolves to the base plus
     * "/auth/register/verify-with-otp".
     */
    companion object {
        private val BASE_URL get() = Urls.api("https://regionpass.example/api/v1")
        private val PATH_AUTH get() = "$BASE_URL/auth"
        private val PATH_AUTH_REGISTER get() = "$PATH_AUTH/register"
        private val PATH_AUTH_SEND_OTP get() = "$PATH_AUTH/send-otp"
        private val PATH_AUTH_STATUS get() = "$PATH_AUTH/status"
        private val PATH_AUTH_REGISTER_VERIFY_WITH_OTP get() = "$PATH_AUTH_REGISTER/verify-with-otp"
        private val PATH_AUTH_LOGOUT get() = "$PATH_AUTH/logout"
        private val PATH_AUTH_CHANGE_PW get() = "$PATH_AUTH/change-password"
        private val PATH_AUTH_FORGOT_PASSWORD get() = "$PATH_AUTH/forgot-password"
        private val PATH_AUTH_VERIFY_REGISTRATION get() = "$PATH_AUTH_REGISTER/verify"
        private val PATH_AUTH_SET_PW get() = "$PATH_AUTH/forgot-password/verify"
        private val PATH_AUTH_PREPARE_DELETE get() = "$PATH_AUTH/prepare-delete-account"
        private val PATH_AUTH_DELETE get() = "$PATH_AUTH/delete-account"
    }

    /**
     * Login posts to the bare "/auth" path, not to a sub-path.
     */
    override suspend fun login(dto: LoginDto): TokenInfoDto {
        return httpClient.post(PATH_AUTH) {
            this.header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(dto)
            method = HttpMethod.Post
        }.run {
            // body() is typed per branch, so the reply is parsed as a token on 2xx and as the
            // error wrapper otherwise, and the caller sees an ApiErrorException.
            if (status.isSuccess()) body<TokenInfoDto>()
            else throw ApiErrorException(body<ApiErrorWrapperDto>().toApiError())
        }
    }

    override suspend fun register(registerDto: RegisterDto) {
        httpClient.post(PATH_AUTH_REGISTER) {
            this.header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(registerDto)
            method = HttpMethod.Post
        }.run {
            // This return leaves register itself, since run is inline, so any 2xx ends the call
            // with no body read.
            if (status.isSuccess()) return
            else throw ApiErrorException(body<ApiErrorWrapperDto>().toApiError())
        }
    }

    /**
     * The reply is decoded straight to TokenInfoDto with no status check, so an error reply takes
     * the same decoding path as a success.
     */
    override suspend fun registerVerifyOtp(body: RegisterVerifyOtpInfoDto): TokenInfoDto {
        return httpClient.post(PATH_AUTH_REGISTER_VERIFY_WITH_OTP) {
            this.header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(body)
            method = HttpMethod.Post
        }.body()
    }

    /**
     * The raw HttpResponse goes back to the caller, which has to read the status and body itself.
     */
    override suspend fun logout(logout: LogoutDto): HttpResponse {
        return httpClient.post(PATH_AUTH_LOGOUT) {
            this.header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(logout)
            method = HttpMethod.Post
        }
    }

    /**
     * The bare token is wrapped in a VerifyRegistrationDto before sending, and the reply is
     * decoded with no status check, as in registerVerifyOtp.
     */
    override suspend fun verifyRegistration(token: String): TokenInfoDto {

        val dto = VerifyRegistrationDto(
            token=token
        )

        return httpClient.post(PATH_AUTH_VERIFY_REGISTRATION) {
            this.header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(dto)
            method = HttpMethod.Post
        }.body()
    }

    override suspend fun resetPassword(resetPasswordInfo: ResetPasswordInfoDto) {
        httpClient.post(PATH_AUTH_FORGOT_PASSWORD) {
            this.header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(resetPasswordInfo)
            method = HttpMethod.Post
        }.run {
            if (status.isSuccess()) return
            else throw ApiErrorException(body<ApiErrorWrapperDto>().toApiError())
        }
    }

    /**
     * Posts to the same prepare-delete path as prepareDeleteAccount but sends no body, and uses
     * the client from provideAuthClient.
     */
    override suspend fun requestAccountDeletion(): AccountDeletionInfoDto? {
        val authHttpClient = provideAuthClient.get()
        return authHttpClient.post(PATH_AUTH_PREPARE_DELETE) {
            this.header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
        }.body<HttpResponse>().run {
            // A 204 reply returns null from the whole function. Every other status, errors
            // included, is decoded as AccountDeletionInfoDto.
            if (status.value == 204) return null
            else body<AccountDeletionInfoDto>()
        }
    }

    /**
     * Sends sendOtp = true to the prepare-delete path, and unlike requestAccountDeletion, a
     * non-2xx reply throws ApiErrorException.
     */
    override suspend fun prepareDeleteAccount(): PrepareDeleteAccountResponseDto {
        val authHttpClient = provideAuthClient.get()
        return authHttpClient.post(PATH_AUTH_PREPARE_DELETE) {
            this.header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(PrepareDeleteBody(sendOtp = true))
            method = HttpMethod.Post
        }.run {
            if (status.isSuccess()) body<PrepareDeleteAccountResponseDto>()
            else throw ApiErrorException(body<ApiErrorWrapperDto>().toApiError())
        }
    }

    /**
     * clientId and token are sent together in one DeleteAccountRequestDto. A 2xx reply ends the
     * call with nothing returned, and any other status throws.
     */
    override suspend fun deleteAccount(clientId: String, token: String) {
        val authHttpClient = provideAuthClient.get()
        val dto = DeleteAccountRequestDto(clientId = clientId, token = token)
        authHttpClient.post(PATH_AUTH_DELETE) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(dto)
            method = HttpMethod.Post
        }.run {
            if (status.isSuccess()) return
            else throw ApiErrorException(body<ApiErrorWrapperDto>().toApiError())
        }
    }

    /**
     * The email is wrapped in AuthStatusRequestBody, and the reply is decoded as AuthStatusDto
     * without a status check.
     */
    override suspend fun authStatus(email: String): AuthStatusDto {
        return httpClient.post(PATH_AUTH_STATUS) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(AuthStatusRequestBody(email))
            method = HttpMethod.Post
        }.body()
    }

    /**
     * email may be null, and it is passed into SendOtpBody unchanged.
     */
    override suspend fun sendOTP(email: String?): SendOtpResponseDto {
        return httpClient.post(PATH_AUTH_SEND_OTP) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(SendOtpBody(email))
            method = HttpMethod.Post
        }.run {
            if (status.isSuccess()) body<SendOtpResponseDto>()
            else throw ApiErrorException(body<ApiErrorWrapperDto>().toApiError())
        }
    }

    /**
     * Maps a 204 reply to null and parses any other status as ApiBaseResponse. Unlike the other
     * password calls, an error status is not turned into an exception here.
     */
    override suspend fun setPassword(setPasswordRequestBody: SetPasswordRequestBody): ApiBaseResponse? {
        return httpClient.post(PATH_AUTH_SET_PW) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(setPasswordRequestBody)
            method = HttpMethod.Post
        }.body<HttpResponse>().run {
            if (status.value == 204) null
            else body<ApiBaseResponse>()
        }
    }

    /**
     * The only call that tolerates a 2xx reply the client cannot convert to the result type. In
     * that case it falls back to a default ChangePasswordResponseDto.
     */
    override suspend fun changePassword(body: ChangePasswordBody): ChangePasswordResponseDto {
        val authHttpClient = provideAuthClient.get()
        return authHttpClient.post(PATH_AUTH_CHANGE_PW) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(body)
            method = HttpMethod.Post
        }.run {
            if (status.isSuccess()) {
                // return@run gives the try result back as the value of run, and so as the
                // function's result.
                return@run try {
                    body<ChangePasswordResponseDto>()
                } catch (e: NoTransformationFoundException) {
                    ChangePasswordResponseDto()
                }
            } else throw ApiErrorException(body<ApiErrorWrapperDto>().toApiError())

        }
    }

}
