/*
 * Wraps the shop's HTTP endpoints so callers get typed DTOs or a domain error, with no HTTP
 * details. Each method builds one request on the injected Ktor client, sends it, and checks the
 * status before it reads the body. A non-2xx status is read as an ApiErrorWrapperDto, converted
 * with toApiError(), and thrown as ApiErrorException. A 2xx status is decoded into the method's
 * return type. The class keeps no state besides the client, so the calls can run in any order and
 * concurrently.
 */
package com.norvilio.shop.network

import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.entities.dto.ApiErrorWrapperDto
import com.norvilio.core.entities.toApiError
import com.norvilio.shop.network.dto.CardIdentificationData
import com.norvilio.shop.network.dto.CheckProductDTO
import com.norvilio.shop.network.dto.CheckProductRequestBody
import com.norvilio.shop.network.dto.CouponRetrieveDTO
import com.norvilio.shop.network.dto.GetProductsByTypeRequestBody
import com.norvilio.shop.network.dto.InitCheckoutRequest
import com.norvilio.shop.network.dto.InitCheckoutResponse
import com.norvilio.shop.network.dto.PostTemporaryCartRequest
import com.norvilio.shop.network.dto.ReleaseSessionsRequestBody
import com.norvilio.shop.network.dto.RenewalCardProductsRequestBody
import com.norvilio.shop.network.dto.RenewalProductCardMappingDto
import com.norvilio.shop.network.dto.RetrieveCouponCartItemDescription
import com.norvilio.shop.network.dto.RetrieveCouponRequestBody
import com.norvilio.shop.network.dto.ShopContentDTO
import com.norvilio.shop.network.dto.ShopProductDTO
import com.norvilio.shop.network.dto.TemporaryCartDTO

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

/**
 * Decoding the bodies relies on the httpClient having a JSON content-negotiation converter
 * installed. Without one, body<T>() cannot turn the JSON into these DTO types.
 */
class ShopServiceImpl(private val httpClient: HttpClient) : ShopService {
    override suspend fun getProducts(): List<ShopProductDTO> {
        val httpResponse = httpClient.get(
            Endpoints.PRODUCTS
        )
        // Anything outside 200..299 counts as a failure here, including redirects the client did
        // not follow. If the error body is not a valid ApiErrorWrapperDto, body() throws its own
        // deserialization exception instead of ApiErrorException.
        if (!httpResponse.status.isSuccess()) {
            val errorWrapperDto = httpResponse.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapperDto.toApiError())
        }
        // Only reached on success, so the body is read once, as a list of products. An empty JSON
        // array gives an empty list.
        return httpResponse.body<List<ShopProductDTO>>()
    }

    override suspend fun getProductsByType(requestBody: GetProductsByTypeRequestBody): List<ShopProductDTO> {
        // request() with method set to Post sends the serialized requestBody as the payload. The
        // function suspends until the response arrives.
        val httpResponse = httpClient.request(Endpoints.PRODUCTS_BY_TYPES) {
            method = HttpMethod.Post
            setBody(requestBody)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            // Ktor's content negotiation uses the request content type to pick the converter that
            // serializes the body passed to setBody. Without JSON here, the DTO would not be
            // encoded as JSON.
            contentType(ContentType.Application.Json)
        }

        if (!httpResponse.status.isSuccess()) {
            val errorWrapperDto = httpResponse.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapperDto.toApiError())
        }
        return httpResponse.body<List<ShopProductDTO>>()
    }

    override suspend fun initTransaction(requestBody: InitCheckoutRequest): InitCheckoutResponse {
        val httpResponse = httpClient.request(Endpoints.INIT_TRANSACTION) {
            method = HttpMethod.Post
            setBody(requestBody)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
        }

        if (!httpResponse.status.isSuccess()) {
            val errorWrapperDto = httpResponse.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapperDto.toApiError())
        }
        // The checkout response is decoded only after the status check, so callers never receive a
        // partly filled InitCheckoutResponse built from an error payload.
        return httpResponse.body<InitCheckoutResponse>()
    }

    override suspend fun getShopContent(): ShopContentDTO {
        val httpResponse = httpClient.get(
            Endpoints.GET_SHOP_CONTENT
        )

        if (!httpResponse.status.isSuccess()) {
            // In Ktor, HttpResponse.body<T>() delegates to its call, so call.body here decodes the
            // same way as the direct body() calls in the methods above.
            val errorWrapperDto = httpResponse.call.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapperDto.toApiError())
        }
        return httpResponse.call.body<ShopContentDTO>()
    }

    override suspend fun postTemporaryCart(requestBody: PostTemporaryCartRequest): TemporaryCartDTO {
        val httpResponse = httpClient.request(Endpoints.POST_TEMPORARY_CART) {
            method = HttpMethod.Post
            setBody(requestBody)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
        }

        if (!httpResponse.status.isSuccess()) {
            val errorWrapperDto = httpResponse.call.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapperDto.toApiError())
        }
        return httpResponse.call.body<TemporaryCartDTO>()
    }

    override suspend fun getRenewalProducts(
        cardData: List<CardIdentificationData>,
        fetchUserCards: Boolean,
    ): List<RenewalProductCardMappingDto> {
        val httpResponse =
            httpClient.request(Endpoints.RENEWAL_PRODUCTS) {
                method = HttpMethod.Post
                // The two arguments are packed into a RenewalCardProductsRequestBody.
                // fetchUserCards tells the server, through shouldFetchCardsOfUser, whether to
                // include the user's own cards in addition to those in cardData.
                setBody(
                    RenewalCardProductsRequestBody(
                        cardNumberRequests = cardData,
                        shouldFetchCardsOfUser = fetchUserCards,
                    )
                )
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                contentType(ContentType.Application.Json)
            }

        if (!httpResponse.status.isSuccess()) {
            val errorWrapperDto = httpResponse.call.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapperDto.toApiError())
        }
        // Each element maps a card to its renewal products. The list is returned exactly as the
        // server sent it, with no filtering or sorting.
        return httpResponse.call.body<List<RenewalProductCardMappingDto>>()
    }

    override suspend fun checkProduct(body: CheckProductRequestBody): CheckProductDTO {
        val httpResponse =
            httpClient.request(Endpoints.CHECK_PRODUCT) {
                method = HttpMethod.Post
                // The caller's CheckProductRequestBody is sent as it is, with no checks on the
                // client side.
                setBody(body)
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                contentType(ContentType.Application.Json)
            }

        if (!httpResponse.status.isSuccess()) {
            val errorWrapperDto = httpResponse.call.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapperDto.toApiError())
        }
        return httpResponse.call.body<CheckProductDTO>()
    }

    override suspend fun retrieveCoupon(
        couponCode: String,
        items: List<RetrieveCouponCartItemDescription>
    ): CouponRetrieveDTO {
        val httpResponse =
            httpClient.request(Endpoints.RETRIEVE_COUPON) {
                method = HttpMethod.Post
                // sessionTokens is always sent as an empty list, so coupon lookups from this
                // method never carry session tokens. Only the code and the cart items come from
                // the caller.
                setBody(
                    RetrieveCouponRequestBody(
                        code = couponCode,
                        items = items,
                        sessionTokens = emptyList(),
                    )
                )
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                contentType(ContentType.Application.Json)
            }

        if (!httpResponse.status.isSuccess()) {
            val errorWrapperDto = httpResponse.call.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapperDto.toApiError())
        }
        return httpResponse.call.body<CouponRetrieveDTO>()
    }

    /**
     * Returns Unit and does not read the body when the call succeeds. Its only observable result
     * is whether it throws.
     */
    override suspend fun releaseSessions(tokens: List<String>) {
        val httpResponse =
            httpClient.request(Endpoints.RELEASE_SESSIONS) {
                method = HttpMethod.Post
                setBody(ReleaseSessionsRequestBody(tokens))
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                contentType(ContentType.Application.Json)
            }

        // A failed release surfaces as an ApiErrorException, just like the data calls, so callers
        // that ignore release errors must catch it themselves.
        if (!httpResponse.status.isSuccess()) {
            val errorWrapperDto = httpResponse.call.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapperDto.toApiError())
        }
    }
}
