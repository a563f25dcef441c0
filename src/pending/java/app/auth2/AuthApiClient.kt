/*
 * Sends JSON POST requests to a fixed backend for auth status, login, logout, OTP, password reset,
 * password change and account deletion. The constructor's httpClient handles most calls, while
 * change-password, prepare-delete and delete-account go through the client returned by
 * authClientProvider. The checked methods read a non-success reply as ApiErrorWrapperDto and throw
 * ApiErrorException built from toAppError(); on success they deserialize the body into the return
 * type. getAuthStatus, logout, verifyRegistrationOtp and verifyForgotPassword skip that check.
 */
package app.auth2

import api.model.ApiErrorException
import app.account.AuthStatusDto
import app.account.AuthStatusRequestBody
import app.account.ChangePasswordBody
import app.account.ChangePasswordResponseDto
import app.account.DeleteAccountRequestDto
import app.account.ForgotPasswordRequest
import com.norvilio.auth.datasource.dto.LoginDto
import com.norvilio.auth.datasource.dto.LogoutDto
import app.account.PrepareDeleteAccountResponseDto
import app.account.PrepareDeleteBody
import app.account.SendOtpRequest
import app.account.SendOtpResponseDto
import app.account.SetPasswordRequestBody
import app.account.TokenInfoDto
import app.account.VerifyOtpRequest
import app.auth.otp.toAppError
import app.shared.ClientProvider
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
import io.ktor.http.contentType
import io.ktor.http.isSuccess

class AuthApiClient(
    private val httpClient: HttpClient,
    private val authClientProvider: ClientProvider
) {

    /**
     * The status code is never checked, so an error reply is parsed as AuthStatusDto just like a
     * normal reply.
     */
    suspend fun getAuthStatus(email: String): AuthStatusDto = httpClient.post("https://backend.example/api/v1/auth/status") {
        header(HttpHeaders.ContentType, ContentType.Application.Json)
        contentType(ContentType.Application.Json)
        setBody(AuthStatusRequestBody(email))
    }.body()

    suspend fun changePassword(body: ChangePasswordBody?): ChangePasswordResponseDto {
        // The !! makes a null from the provider throw NullPointerException before any request is
        // sent; the same holds in prepareDeleteAccount and deleteAccount.
        val response = authClientProvider.get()!!.post("https://backend.example/api/v1/auth/change-password") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        // On a non-2xx status, for example 401, the error body is decoded and rethrown, so callers
        // only ever receive a ChangePasswordResponseDto for successful calls.
        if (!response.status.isSuccess()) {
            val errorDto: ApiErrorWrapperDto = response.body()
            throw ApiErrorException(errorDto.toAppError())
        }
        // A body that cannot be read as the response type yields an empty response
        return try {
            response.body()
        } catch (e: NoTransformationFoundException) {
            ChangePasswordResponseDto()
        }
    }

    suspend fun deleteAccount(clientId: String, token: String) {
        val response = authClientProvider.get()!!.post("https://backend.example/api/v1/auth/delete-account") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(DeleteAccountRequestDto(clientId, token))
        }
        // On a 2xx status the reply body is not read at all; the method only signals success by
        // returning normally.
        if (response.status.isSuccess()) return
        val errorDto: ApiErrorWrapperDto = response.body()
        throw ApiErrorException(errorDto.toAppError())
    }

    suspend fun authenticate(body: LoginDto?): TokenInfoDto {
        // Login uses the plain httpClient rather than the provider's client, so it needs no client
        // from authClientProvider.
        val response = httpClient.post("https://backend.example/api/v1/auth") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        // Without this check a failed login body would be parsed as TokenInfoDto instead of
        // surfacing as ApiErrorException.
        if (!response.status.isSuccess()) {
            val errorDto: ApiErrorWrapperDto = response.body()
            throw ApiErrorException(errorDto.toAppError())
        }
        return response.body()
    }

    /**
     * The raw response is returned with no status check and no exception, so the caller must
     * inspect the status itself.
     */
    suspend fun logout(body: LogoutDto): HttpResponse {
        return httpClient.post("https://backend.example/api/v1/auth/logout") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
    }

    @Throws(ApiErrorException::class)
    suspend fun prepareDeleteAccount(): PrepareDeleteAccountResponseDto {
        val response = authClientProvider.get()!!.post("https://backend.example/api/v1/auth/prepare-delete-account") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            // PrepareDeleteBody is built with no arguments, so the request carries only that
            // type's default values.
            setBody(PrepareDeleteBody())
        }
        if (!response.status.isSuccess()) {
            val errorDto: ApiErrorWrapperDto = response.body()
            throw ApiErrorException(errorDto.toAppError())
        }
        return response.body()
    }

    suspend fun verifyRegistrationOtp(body: VerifyOtpRequest?): TokenInfoDto {
        // The reply is decoded straight into TokenInfoDto with no status check, so a failed
        // verification does not become ApiErrorException here.
        return httpClient.post("https://backend.example/api/v1/auth/register/verify-with-otp") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
    }


    suspend fun forgotPassword(body: ForgotPasswordRequest?) {
        val response = httpClient.post("https://backend.example/api/v1/auth/forgot-password") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        // As in deleteAccount, success ignores the body, and any other status is turned into
        // ApiErrorException.
        if (response.status.isSuccess()) return
        val errorDto: ApiErrorWrapperDto = response.body()
        throw ApiErrorException(errorDto.toAppError())
    }

    @Throws(ApiErrorException::class)
    suspend fun sendOtp(email: String): SendOtpResponseDto {
        val response = httpClient.post("https://backend.example/api/v1/auth/send-otp") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(SendOtpRequest(email))
        }
        if (!response.status.isSuccess()) {
            val errorDto: ApiErrorWrapperDto = response.body()
            throw ApiErrorException(errorDto.toAppError())
        }
        return response.body()
    }

    suspend fun verifyForgotPassword(body: SetPasswordRequestBody?): ApiBaseResponse? {
        // Asking body() for an HttpResponse yields the response itself, so json is the response,
        // not its decoded content.
        val json: HttpResponse = httpClient.post("https://backend.example/api/v1/auth/forgot-password/verify") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
        // 204 No Content carries no response body
        return if (json.status.value == 204) null
        else json.body()
    }
}
