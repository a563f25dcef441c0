/*
 * Wraps card and payment HTTP endpoints on a shared Ktor HttpClient, with one request per method
 * and the response mapped to a DTO or to Unit. Most methods check the status first. On a
 * non-success status they decode the body as ApiErrorWrapperDto, convert it with toAppError and
 * throw ApiErrorException; otherwise they decode the expected type. listCards, listCardPictures
 * and verifyCardNumber decode without a status check. setPersonalization returns the error wrapper
 * to its caller instead. The class keeps no state besides the client, so calls do not depend on
 * one another's order.
 */
package card.api

import api.model.ApiErrorException
import app.auth.otp.toAppError
import card.network.dto.AddCardNumberRequestBody
import card.network.dto.CardInviteStatusDto
import card.network.dto.EditCardAuthStatusDto
import card.network.dto.GrantCardEditResponseDto
import card.network.dto.GrantVerifyCardEditRequestBody
import card.network.dto.InvoiceReceiptUrlDto
import card.network.dto.AlnoRioDto
import card.network.dto.AlnoRioPictureWrapperDto
import card.network.dto.PurchaseDto
import card.network.dto.RegisterCardRequest
import card.network.dto.ReorderCardRequestBody
import card.network.dto.RequestAuthorizationRequest
import card.network.dto.RetrieveCardRequestBody
import card.network.dto.SendCardInviteRequestBody
import card.network.dto.VerifyCardEditDataDto
import card.network.dto.VerifyCardInviteRequestBody
import card.network.dto.VerifyCardNumberRequest
import card.network.dto.VerifyCardResponseDto
import card.network.dto.VoucherUrlDto
import com.norvilio.core.entities.dto.ApiErrorWrapperDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess

/**
 * The JSON encoding done by setBody and the decoding done by body rely on whatever plugins the
 * injected client has installed.
 */
class CardApiClient(private val client: HttpClient) {

    /**
     * Posts the caller's body as JSON and returns Unit once the status is successful, without
     * reading the response body.
     */
    suspend fun addCardNumber(body: AddCardNumberRequestBody): Unit {
        val response = client.post("https://service.example/api/v1/card/add-card-number") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        // isSuccess covers 200 through 299. A 404, for example, lands here. The error body is
        // decoded and converted, and the ApiErrorException is thrown. If the body does not match
        // the wrapper shape, the decoding exception propagates instead.
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
    }

    /**
     * The card id is interpolated directly into the DELETE path, so an id of 7 targets card/7.
     */
    suspend fun deleteCard(id: Int): Unit {
        val response = client.delete("https://service.example/api/v1/card/$id")
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
        // The body is simply consumed after the status check.
        response.body<Unit>()
    }

    /**
     * Deletes only the picture under the personalization id, and follows the same
     * check-then-consume pattern as deleteCard.
     */
    suspend fun deletePersonalizationPicture(personalizationId: Long): Unit {
        val response = client.delete("https://service.example/api/v1/card/personalization/$personalizationId/picture")
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
        response.body<Unit>()
    }

    /**
     * Fetches the edit authorization state for one card. An error status is thrown before the
     * success DTO is decoded.
     */
    suspend fun getEditCardAuthStatus(cardId: Long): EditCardAuthStatusDto {
        val response = client.get("https://service.example/api/v1/card/auth/$cardId")
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
        return response.body<EditCardAuthStatusDto>()
    }

    suspend fun getCardInviteStatus(cardId: Long): CardInviteStatusDto {
        val response = client.get("https://service.example/api/v1/card/invite/$cardId")
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
        return response.body<CardInviteStatusDto>()
    }

    /**
     * A non-success response is decoded like a success, so any failure surfaces from the
     * deserializer rather than as ApiErrorException.
     */
    suspend fun listCards(): List<AlnoRioDto> {
        val response = client.get("https://service.example/api/v1/card")
        return response.body()
    }

    /**
     * Sends JSON content-type headers although a GET here carries no body, then decodes the list
     * without a status check.
     */
    suspend fun listCardPictures(): List<AlnoRioPictureWrapperDto> {
        val response = client.get("https://service.example/api/v1/card/picture") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
        }
        return response.body()
    }

    suspend fun getInvoiceReceiptUrl(id: String, cancellationId: String?): InvoiceReceiptUrlDto {
        // Picks the path form. For id "A1" with cancellationId "C9" the path is
        // invoice/A1/cancellation/C9, and with a null cancellationId it is invoice/A1.
        val suffix = if (cancellationId != null) "/cancellation/$cancellationId" else ""
        val response = client.get("https://service.example/api/v1/payment/invoice/$id$suffix")
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
        return response.body<InvoiceReceiptUrlDto>()
    }

    suspend fun listPurchases(page: Int, limit: Int): List<PurchaseDto> {
        // The page number is turned into an item offset. Page 0 with limit 20 gives offset 0, and
        // page 2 gives offset 40.
        val response = client.get("https://service.example/api/v1/payment/purchases?limit=$limit&offset=${page * limit}")
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
        return response.body<List<PurchaseDto>>()
    }

    /**
     * Fetches the voucher URL for a payment id, using the same error handling as the other checked
     * calls.
     */
    suspend fun getVoucherUrl(id: String): VoucherUrlDto {
        val response = client.get("https://service.example/api/v1/payment/voucher/$id")
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
        return response.body<VoucherUrlDto>()
    }

    /**
     * Wraps the token in GrantVerifyCardEditRequestBody, the same body type verifyAuthRequest
     * sends to the verify endpoint.
     */
    suspend fun requestCardAuthGrant(token: String): GrantCardEditResponseDto {
        val response = client.post("https://service.example/api/v1/card/auth/grant-request") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(GrantVerifyCardEditRequestBody(token = token))
        }
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
        return response.body<GrantCardEditResponseDto>()
    }

    /**
     * Never throws ApiErrorException itself. The caller gets the decoded wrapper and decides
     * whether it signals success or failure.
     */
    suspend fun setPersonalization(cardId: Long, body: RegisterCardRequest): ApiErrorWrapperDto {
        val response = client.post("https://service.example/api/v1/card/personalization/$cardId") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        // The body is read as an error wrapper whatever the response status is.
        return response.body<ApiErrorWrapperDto>()
    }

    /**
     * The invite is addressed by card id and user id together in the path, so both must match for
     * the DELETE to target one invitee.
     */
    suspend fun deleteCardInvite(cardId: Long, userId: String): Unit {
        val response = client.delete("https://service.example/api/v1/card/invite/$cardId/$userId")
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
    }

    /**
     * Sends only the source and target positions, so the server applies the move to its own stored
     * order.
     */
    suspend fun reorderCards(fromIndex: Int, toIndex: Int): Unit {
        val response = client.post("https://service.example/api/v1/card/reorder") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(ReorderCardRequestBody(fromIndex = fromIndex, toIndex = toIndex))
        }
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
    }

    /**
     * The card id is sent in the request body under the companyId field.
     */
    suspend fun requestAuthorization(cardId: Long): Unit {
        val response = client.post("https://service.example/api/v1/card/request-authorization") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(RequestAuthorizationRequest(companyId = cardId))
        }
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
    }

    /**
     * Posts the caller's lookup body and returns the resulting card DTO once the status is
     * successful.
     */
    suspend fun retrieveCard(body: RetrieveCardRequestBody): AlnoRioDto {
        val response = client.post("https://service.example/api/v1/card/retrieve-card") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
        return response.body<AlnoRioDto>()
    }

    /**
     * Unlike deleteCardInvite, revoking is addressed by invite id and returns the invite status
     * after the change.
     */
    suspend fun revokeCardInvite(inviteId: Long): CardInviteStatusDto {
        val response = client.delete("https://service.example/api/v1/card/invite/revoke/$inviteId")
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
        return response.body<CardInviteStatusDto>()
    }

    /**
     * Sends the card id as companyId along with the invitee's email. A successful response returns
     * Unit without reading the body.
     */
    suspend fun createCardInvite(cardId: Long, email: String): Unit {
        val response = client.post("https://service.example/api/v1/card/invite") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(SendCardInviteRequestBody(companyId = cardId, inviteeEmail = email))
        }
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
    }

    /**
     * Decodes the response as VerifyCardResponseDto whatever the status is, so an error body is
     * not converted to ApiErrorException.
     */
    suspend fun verifyCardNumber(cardId: Long): VerifyCardResponseDto {
        val response = client.post("https://service.example/api/v1/card/verify-number") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(VerifyCardNumberRequest(companyId = cardId))
        }
        return response.body<VerifyCardResponseDto>()
    }

    /**
     * Reuses the grant request body type with the same token field, and returns the verification
     * data on success.
     */
    suspend fun verifyAuthRequest(token: String): VerifyCardEditDataDto {
        val response = client.post("https://service.example/api/v1/card/auth/verify-request") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(GrantVerifyCardEditRequestBody(token = token))
        }
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
        return response.body<VerifyCardEditDataDto>()
    }

    /**
     * Posts the invite token. A successful status completes with Unit and any other status throws.
     */
    suspend fun verifyCardInvite(token: String): Unit {
        val response = client.post("https://service.example/api/v1/card/invite/verify") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(VerifyCardInviteRequestBody(token = token))
        }
        if (!response.status.isSuccess()) {
            throw ApiErrorException(response.body<ApiErrorWrapperDto>().toAppError())
        }
    }
}
