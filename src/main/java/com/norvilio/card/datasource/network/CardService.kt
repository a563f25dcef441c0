/*
 * Declares the suspending card and payment calls made over HTTP: reading, adding, registering,
 * verifying, reordering and deleting cards, handling card invites and linked accounts, and paging
 * purchases with their receipts and vouchers. The Factory companion supplies the implementation,
 * built around a caller-provided Ktor HttpClient. Every member is a suspend function, so it must
 * be called from a coroutine.
 */
package com.norvilio.card.datasource.network

import com.norvilio.card.datasource.domain.AddCardInfo
import com.norvilio.card.datasource.domain.ChangePinInfo
import com.norvilio.card.datasource.network.dto.AddCardInfoResponse
import com.norvilio.card.datasource.network.dto.AddCardNumberRequestBody
import com.norvilio.card.datasource.network.dto.AddDigitalCardResponse
import com.norvilio.card.datasource.network.dto.CardInviteStatusDto
import com.norvilio.card.datasource.network.dto.ChangePinResponse
import com.norvilio.card.datasource.network.dto.InvoiceReceiptUrlDto
import com.norvilio.card.datasource.network.dto.AlnoRioDto
import com.norvilio.card.datasource.network.dto.AlnoRioPictureWrapperDto
import com.norvilio.card.datasource.network.dto.PurchaseDto
import com.norvilio.card.datasource.network.dto.RegisterCardRequest
import com.norvilio.card.datasource.network.dto.RetrieveCardRequestBody
import com.norvilio.card.datasource.network.dto.VerifyCardResponseDTO
import com.norvilio.card.datasource.network.dto.VoucherUrlDto
import com.norvilio.core.entities.dto.ApiErrorWrapperDto
import io.ktor.client.HttpClient

interface CardService {

    companion object Factory {
        /**
         * Creates a new CardServiceImpl on each call around the given client; nothing here caches
         * or shares an instance.
         */
        fun build(httpClient: HttpClient): CardService = CardServiceImpl(httpClient)
    }

    suspend fun getCards(): List<AlnoRioDto>

    suspend fun addCard(cardInfo: AddCardInfo): AddCardInfoResponse

    suspend fun addCardNumber(body: AddCardNumberRequestBody)

    suspend fun addDigitalCard(orderId: String): AddDigitalCardResponse

    suspend fun changePin(info: ChangePinInfo): ChangePinResponse

    suspend fun verifyCard(cardNumber: Long): VerifyCardResponseDTO

    /**
     * Unlike the other calls, the result type is the shared error wrapper rather than a card
     * object.
     */
    suspend fun registerCard(cardNumber: Long, request: RegisterCardRequest): ApiErrorWrapperDto

    suspend fun retrieveCard(body: RetrieveCardRequestBody): AlnoRioDto

    /**
     * Takes an Int id, as Endpoints.getUrlForDeletingCard does, whereas the invite calls take Long
     * ids.
     */
    suspend fun deleteCard(id: Int)

    suspend fun getPictures(): List<AlnoRioPictureWrapperDto>

    suspend fun reorderCard(from: Int, to: Int)

    suspend fun deleteProfileImage(cardNumber: Long)

    /**
     * A failed request throws ApiErrorException with the server's error.
     */
    suspend fun getCardInviteStatus(cardId: Long): CardInviteStatusDto

    suspend fun sendCardInvite(cardId: Long, email: String)

    suspend fun verifyCardInvite(inviteToken: String)

    suspend fun revokeCardInvite(inviteId: Long): CardInviteStatusDto

    suspend fun removeLinkedAccountFromCard(cardId: Long, userId: String)

    /**
     * Endpoints.getUrlForPurchasePage turns these into offset page * limit, so page 0 is the first
     * page.
     */
    suspend fun getPurchasesPage(page: Int, limit: Int): List<PurchaseDto>

    /**
     * Receipt and voucher lookups throw ApiErrorException when the request fails.
     */
    suspend fun getPurchaseReceipt(id: String): InvoiceReceiptUrlDto

    suspend fun getVoucher(id: String): VoucherUrlDto
}
