/*
 * Implements CardService over a Ktor HttpClient, with every method making exactly one HTTP request
 * to a path taken from Endpoints. Request bodies are sent as JSON, and the domain inputs
 * AddCardInfo and ChangePinInfo are mapped to DTOs before sending. Replies are handled in two
 * ways: some methods decode the body straight into the expected DTO whatever the status, while the
 * rest check the status first. In those methods a non-2xx reply is decoded as ApiErrorWrapperDto,
 * converted with toApiError and thrown as ApiErrorException. The injected client is the only
 * state, so any configuration installed on it, such as content negotiation for decoding DTOs,
 * applies to every call.
 */
package com.norvilio.card.datasource.network

import com.norvilio.card.datasource.domain.AddCardInfo
import com.norvilio.card.datasource.domain.ChangePinInfo
import com.norvilio.card.datasource.network.dto.AddCardInfoResponse
import com.norvilio.card.datasource.network.dto.AddCardNumberRequestBody
import com.norvilio.card.datasource.network.dto.AddDigitalCardRequest
import com.norvilio.card.datasource.network.dto.AddDigitalCardResponse
import com.norvilio.card.datasource.network.dto.CardInviteStatusDto
import com.norvilio.card.datasource.network.dto.ChangePinResponse
import com.norvilio.card.datasource.network.dto.InvoiceReceiptUrlDto
import com.norvilio.card.datasource.network.dto.AlnoRioDto
import com.norvilio.card.datasource.network.dto.AlnoRioPictureWrapperDto
import com.norvilio.card.datasource.network.dto.PurchaseDto
import com.norvilio.card.datasource.network.dto.RegisterCardRequest
import com.norvilio.card.datasource.network.dto.ReorderCardRequestBody
import com.norvilio.card.datasource.network.dto.RetrieveCardRequestBody
import com.norvilio.card.datasource.network.dto.SendCardInviteRequestBody
import com.norvilio.card.datasource.network.dto.VerifyCardInviteRequestBody
import com.norvilio.card.datasource.network.dto.VerifyCardRequest
import com.norvilio.card.datasource.network.dto.VerifyCardResponseDTO
import com.norvilio.card.datasource.network.dto.VoucherUrlDto
import com.norvilio.card.datasource.network.mapping.toAddCardInfoDto
import com.norvilio.card.datasource.network.mapping.toChangePinInfoDto
import com.norvilio.core.entities.toApiError
import com.norvilio.core.entities.domain.ApiErrorException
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
 * The status-checked methods share one pattern and differ only in endpoint, HTTP verb and the type
 * decoded on success.
 */
class CardServiceImpl(
    private val httpClient: HttpClient,
) : CardService {

    /**
     * The reply is decoded straight into a list of AlnoRioDto, with no status check first.
     */
    override suspend fun getCards(): List<AlnoRioDto> =
        httpClient.get(Endpoints.CARD).body()


    /**
     * The domain AddCardInfo is converted with toAddCardInfoDto before serialization, and the
     * reply is decoded as AddCardInfoResponse with no status check, unlike addCardNumber below.
     */
    override suspend fun addCard(
        cardInfo: AddCardInfo
    ): AddCardInfoResponse =
        httpClient.post(Endpoints.CARD) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(cardInfo.toAddCardInfoDto())
        }.body()

    /**
     * Returns nothing on success and never reads a successful body; only a failing status leads to
     * a decode.
     */
    override suspend fun addCardNumber(body: AddCardNumberRequestBody) {
        val apiResponse = httpClient.post(Endpoints.ADD_CARD_NUMBER) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        // isSuccess covers codes 200 through 299, so a 404 or 500 enters this branch while a 204
        // does not.
        if (!apiResponse.status.isSuccess()) {
            // The error payload is turned into a domain error by toApiError, so callers catch
            // ApiErrorException carrying the server's details rather than a bare status code.
            apiResponse.body<ApiErrorWrapperDto>().let {
                throw ApiErrorException(it.toApiError())
            }
        }
    }

    /**
     * Posts the lookup body and returns the matching card.
     */
    override suspend fun retrieveCard(body: RetrieveCardRequestBody): AlnoRioDto {
        val apiResponse = httpClient.post(Endpoints.RETRIEVE_CARD) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(body)
        }

        // This check must come before the AlnoRioDto decode below, or an error payload would be
        // parsed as a card.
        if (!apiResponse.status.isSuccess()) {
            apiResponse.body<ApiErrorWrapperDto>().let {
                throw ApiErrorException(it.toApiError())
            }
        }

        return apiResponse.body<AlnoRioDto>()
    }

    /**
     * The bare card number is wrapped in VerifyCardRequest. The reply is decoded as
     * VerifyCardResponseDTO without a status check, so a failure reply goes through the same
     * decode.
     */
    override suspend fun verifyCard(cardNumber: Long): VerifyCardResponseDTO {
        return httpClient
            .post(Endpoints.VERIFY_CARD) {
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                contentType(ContentType.Application.Json)
                setBody(VerifyCardRequest(cardNumber))
            }.body<VerifyCardResponseDTO>()
    }

    /**
     * The card number travels in the URL built by getUrlForPersonalizingCard and the request in
     * the body. The reply, success or not, is returned as ApiErrorWrapperDto, so the caller
     * inspects it instead of catching an exception.
     */
    override suspend fun registerCard(
        cardNumber: Long,
        request: RegisterCardRequest
    ): ApiErrorWrapperDto {
        return httpClient
            .post(Endpoints.getUrlForPersonalizingCard(cardNumber)) {
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body<ApiErrorWrapperDto>()
    }

    /**
     * Sends a DELETE to the card's profile-picture URL and throws ApiErrorException on a non-2xx
     * status.
     */
    override suspend fun deleteProfileImage(cardNumber: Long) {
        val apiResponse = httpClient.delete(Endpoints.getUrlForProfilePic(cardNumber))

        if (!apiResponse.status.isSuccess()) {
            apiResponse.body<ApiErrorWrapperDto>().let {
                throw ApiErrorException(it.toApiError())
            }
        }

        // Receiving the body as Unit discards the content of a successful reply.
        apiResponse.body<Unit>()
    }

    /**
     * A non-2xx reply is thrown as ApiErrorException; a successful one's body is discarded.
     */
    override suspend fun deleteCard(id: Int) {
        val apiResponse = httpClient.delete(Endpoints.getUrlForDeletingCard(id))

        if (!apiResponse.status.isSuccess()) {
            apiResponse.body<ApiErrorWrapperDto>().let {
                throw ApiErrorException(it.toApiError())
            }
        }

        apiResponse.body<Unit>()
    }

    /**
     * The domain ChangePinInfo is mapped with toChangePinInfoDto. The reply is decoded as
     * ChangePinResponse with no status check.
     */
    override suspend fun changePin(info: ChangePinInfo): ChangePinResponse {
        return httpClient.post(Endpoints.CHANGE_PIN) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(info.toChangePinInfoDto())
        }.body<ChangePinResponse>()
    }

    /**
     * The order id is wrapped in AddDigitalCardRequest, and the reply is decoded without checking
     * the status.
     */
    override suspend fun addDigitalCard(orderId: String): AddDigitalCardResponse {
        return httpClient.post(Endpoints.ADD_DIGITAL_CARD) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(AddDigitalCardRequest(orderId))
        }.body<AddDigitalCardResponse>()
    }

    /**
     * Sends a GET with no body and decodes the reply as a list of picture wrappers with no status
     * check.
     */
    override suspend fun getPictures(): List<AlnoRioPictureWrapperDto> {
        return httpClient.get(Endpoints.PICTURES) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
        }.body<List<AlnoRioPictureWrapperDto>>()
    }

    /**
     * The card id is placed in the URL. The status is checked before the reply is decoded, so a
     * CardInviteStatusDto is only built from a 2xx body.
     */
    override suspend fun getCardInviteStatus(cardId: Long): CardInviteStatusDto {
        val apiResponse = httpClient.get(Endpoints.getUrlForCardInviteStatus(cardId))

        if (!apiResponse.status.isSuccess()) {
            apiResponse.body<ApiErrorWrapperDto>().let {
                throw ApiErrorException(it.toApiError())
            }
        }

        return apiResponse.body<CardInviteStatusDto>()
    }

    /**
     * The card id and email are combined into one SendCardInviteRequestBody. The call returns
     * nothing on success and throws on any non-2xx status.
     */
    override suspend fun sendCardInvite(
        cardId: Long,
        email: String,
    ) {
        val apiResponse = httpClient.post(Endpoints.CARD_INVITE) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(SendCardInviteRequestBody(cardId, email))
        }

        if (!apiResponse.status.isSuccess()) {
            apiResponse.body<ApiErrorWrapperDto>().let {
                throw ApiErrorException(it.toApiError())
            }
        }
    }

    /**
     * Although this is a DELETE, it returns the invite status decoded from a successful reply,
     * letting the caller update its state without another request.
     */
    override suspend fun revokeCardInvite(inviteId: Long): CardInviteStatusDto {
        val apiResponse = httpClient.delete(Endpoints.getUrlForRevokeCardInvite(inviteId))

        if (!apiResponse.status.isSuccess()) {
            apiResponse.body<ApiErrorWrapperDto>().let {
                throw ApiErrorException(it.toApiError())
            }
        }

        return apiResponse.body<CardInviteStatusDto>()
    }

    /**
     * The invite token goes in the JSON body rather than the URL. Success yields nothing, and
     * failure throws ApiErrorException.
     */
    override suspend fun verifyCardInvite(inviteToken: String) {
        val apiResponse = httpClient.post(Endpoints.CARD_INVITE_VERIFY) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(VerifyCardInviteRequestBody(inviteToken))
        }

        if (!apiResponse.status.isSuccess()) {
            apiResponse.body<ApiErrorWrapperDto>().let {
                throw ApiErrorException(it.toApiError())
            }
        }
    }

    /**
     * Both the card id and the user id are encoded into the URL by getUrlForRemoveLinkedAccount,
     * and no request body is sent.
     */
    override suspend fun removeLinkedAccountFromCard(
        cardId: Long,
        userId: String,
    ) {
        val apiResponse = httpClient.delete(Endpoints.getUrlForRemoveLinkedAccount(cardId, userId))

        if (!apiResponse.status.isSuccess()) {
            apiResponse.body<ApiErrorWrapperDto>().let {
                throw ApiErrorException(it.toApiError())
            }
        }
    }

    /**
     * from and to are sent in ReorderCardRequestBody without any check here, so equal or negative
     * values reach the server unchanged and any rejection comes back as ApiErrorException.
     */
    override suspend fun reorderCard(from: Int, to: Int) {
        val apiResponse = httpClient.post(Endpoints.REORDER_CARD) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(ReorderCardRequestBody(from, to))
        }

        if (!apiResponse.status.isSuccess()) {
            apiResponse.body<ApiErrorWrapperDto>().let {
                throw ApiErrorException(it.toApiError())
            }
        }
    }

    /**
     * page and limit are put into the URL by getUrlForPurchasePage without validation, so zero or
     * negative values are passed through for the server to judge.
     */
    override suspend fun getPurchasesPage(
        page: Int,
        limit: Int,
    ): List<PurchaseDto> {
        val apiResponse = httpClient.get(Endpoints.getUrlForPurchasePage(page, limit))

        if (!apiResponse.status.isSuccess()) {
            apiResponse.body<ApiErrorWrapperDto>().let {
                throw ApiErrorException(it.toApiError())
            }
        }

        // Decoded only after a 2xx status, so the list comes from a successful reply and any error
        // has already been thrown.
        return apiResponse.body<List<PurchaseDto>>()
    }

    /**
     * The purchase id string goes into the receipt URL. The result is an InvoiceReceiptUrlDto
     * decoded from the reply, not the receipt document itself.
     */
    override suspend fun getPurchaseReceipt(id: String): InvoiceReceiptUrlDto {
        val apiResponse = httpClient.get(Endpoints.getUrlForInvoiceReceipt(id))

        if (!apiResponse.status.isSuccess()) {
            apiResponse.body<ApiErrorWrapperDto>().let {
                throw ApiErrorException(it.toApiError())
            }
        }

        return apiResponse.body<InvoiceReceiptUrlDto>()
    }

    /**
     * Follows the same check-then-decode pattern as getPurchaseReceipt, using the voucher URL
     * built from the id.
     */
    override suspend fun getVoucher(id: String): VoucherUrlDto {
        val apiResponse = httpClient.get(Endpoints.getUrlForVoucher(id))

        if (!apiResponse.status.isSuccess()) {
            apiResponse.body<ApiErrorWrapperDto>().let {
                throw ApiErrorException(it.toApiError())
            }
        }

        return apiResponse.body<VoucherUrlDto>()
    }
}
