/*
 * Wraps the shop backend's HTTP endpoints as suspend functions, one function per endpoint, all
 * sharing one injected Ktor HttpClient. Each call builds a request, awaits the response and
 * branches on its status. Most requests are JSON POSTs, and the shop content request is a GET. A
 * 2xx status decodes the body into the function's declared return type. Any other status decodes
 * the body as ApiErrorWrapperDto, maps it with toAppError and throws ApiErrorException. The class
 * keeps no state besides the client, so calls can be made in any order.
 */
package shop.network

import api.model.ApiErrorException
import app.auth.otp.toAppError
import com.norvilio.core.entities.dto.ApiErrorWrapperDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import shop.network.dto.CheckProductDTO
import shop.network.dto.CheckProductRequestBody
import shop.network.dto.CouponRetrieveDTO
import shop.network.dto.GetProductsByTypeRequestBody
import shop.network.dto.InitCheckoutRequest
import shop.network.dto.InitCheckoutResponse
import shop.network.dto.InitVoucherCheckoutResponse
import shop.network.dto.PostTemporaryCartRequest
import shop.network.dto.RenewalCardProductsRequestBody
import shop.network.dto.RenewalProductCardMappingDto
import shop.network.dto.ReleaseSessionsRequestBody
import shop.network.dto.RetrieveCouponRequestBody
import shop.network.dto.RetrieveVoucherRequestBody
import shop.network.dto.ShopContentDTO
import shop.network.dto.ShopProductDTO
import shop.network.dto.TemporaryCartDTO
import shop.network.dto.VoucherRetrieveDTO

/**
 * Every method either returns the decoded success body or throws, and none ignores a non-2xx
 * status. Callers therefore handle failure by catching ApiErrorException. Exceptions thrown by the
 * client itself are not caught here either.
 */
class ShopApiClient(
    private val httpClient: HttpClient,
) {
    /**
     * Posts the given body as JSON and decodes a CheckProductDTO on success. The nullable details
     * value is passed to setBody unchanged, without a null check.
     */
    suspend fun checkProduct(
        details: CheckProductRequestBody?,
    ) : CheckProductDTO {
        val response = httpClient.post(
            urlString = "https://service.example/api/v1/coupon/check-product",
        ) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(details)
        }
        // isSuccess covers statuses 200 through 299. For example, 200 takes the decode branch,
        // while 400 or 500 falls to the error branch.
        if (response.status.isSuccess()) {
            // The type argument of body() is inferred from the function's return type. Changing
            // the return type therefore changes what the JSON is decoded into.
            return response.body()
        } else {
            // The error response is expected to match ApiErrorWrapperDto. Its mapped app error is
            // thrown, so callers see ApiErrorException rather than the raw status.
            val errorWrapper = response.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapper.toAppError())
        }
    }

    /**
     * Follows the same flow as checkProduct, but on success it decodes a JSON array into a list of
     * ShopProductDTO.
     */
    suspend fun getProductTypes(
        details: GetProductsByTypeRequestBody?,
    ) : List<ShopProductDTO> {
        val response = httpClient.post(
            urlString = "https://service.example/api/v1/products/types",
        ) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(details)
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            val errorWrapper = response.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapper.toAppError())
        }
    }

    /**
     * Builds the request body here from the card numbers and the email flag instead of taking a
     * prepared body object.
     */
    suspend fun getCardRenewalProducts(
        cardNumbers: List<String>,
        sendVoucherEmail: Boolean,
    ) : List<RenewalProductCardMappingDto> {
        val response = httpClient.post(
            urlString = "https://service.example/api/v1/products/card-renewal-products",
        ) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(RenewalCardProductsRequestBody(cardNumbers, sendVoucherEmail))
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            val errorWrapper = response.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapper.toAppError())
        }
    }

    /**
     * This is the only GET here, so no body or content type is set. The response still follows the
     * same 2xx-or-throw rule.
     */
    suspend fun getShopContent(): ShopContentDTO {
        val response = httpClient.get(
            urlString = "https://service.example/api/v1/shop-page/app-content"
        )
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            val errorWrapper = response.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapper.toAppError())
        }
    }

    /**
     * Takes the same InitCheckoutRequest type as initVoucherCheckout, but posts to a different
     * endpoint and decodes a different response type.
     */
    suspend fun initPaymentSession(
        details: InitCheckoutRequest?,
    ) : InitCheckoutResponse {
        val response = httpClient.post(
            urlString = "https://service.example/api/v1/payment/mobile/session",
        ) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(details)
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            val errorWrapper = response.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapper.toAppError())
        }
    }

    suspend fun initVoucherCheckout(
        details: InitCheckoutRequest?,
    ) : InitVoucherCheckoutResponse {
        val response = httpClient.post(
            urlString = "https://service.example/api/v1/vouchers/checkout",
        ) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(details)
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            val errorWrapper = response.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapper.toAppError())
        }
    }

    /**
     * Posts the cart request and returns the TemporaryCartDTO decoded from a 2xx reply.
     */
    suspend fun postTemporaryCart(
        details: PostTemporaryCartRequest?,
    ) : TemporaryCartDTO {
        val response = httpClient.post(
            urlString = "https://service.example/api/v1/temporary-shop-cart",
        ) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(details)
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            val errorWrapper = response.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapper.toAppError())
        }
    }

    /**
     * Returns nothing, and the success body is never read. Only a non-2xx status is acted on, by
     * throwing.
     */
    suspend fun releaseResourceLocks(
        sessionTokens: List<String>,
    ) {
        val response = httpClient.post(
            urlString = "https://service.example/api/v1/resource-lock/release-sessions",
        ) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(ReleaseSessionsRequestBody(sessionTokens))
        }
        // The condition is inverted compared with the other methods because there is no success
        // value to return.
        if (!response.status.isSuccess()) {
            val errorWrapper = response.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapper.toAppError())
        }
    }

    /**
     * Takes an ArrayList for the card numbers, whereas the other methods accept any List.
     */
    suspend fun retrieveCoupon(
        orderNumber: String,
        cardNumbers: ArrayList<String>,
    ) : CouponRetrieveDTO {
        val response = httpClient.post(
            urlString = "https://service.example/api/v1/coupon/retrieve",
        ) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            // The third field is always an empty list here, while retrieveVoucher fills the same
            // position with its lock tokens.
            setBody(
                RetrieveCouponRequestBody(
                    orderNumber,
                    cardNumbers,
                    listOf(),
                )
            )
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            val errorWrapper = response.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapper.toAppError())
        }
    }

    /**
     * Unlike retrieveCoupon, the lock tokens are supplied by the caller and may be null.
     */
    suspend fun retrieveVoucher(
        voucherCode: String,
        cardNumbers: List<String>,
        resourceLockTokens: List<String>?,
    ) : VoucherRetrieveDTO {
        val response = httpClient.post(
            urlString = "https://service.example/api/v1/vouchers/retrieve",
        ) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            // A null resourceLockTokens becomes an empty list, so the third field is always a
            // list. For example, passing null and passing emptyList() produce the same request
            // body.
            setBody(
                RetrieveVoucherRequestBody(
                    voucherCode,
                    cardNumbers,
                    resourceLockTokens ?: listOf(),
                )
            )
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            val errorWrapper = response.body<ApiErrorWrapperDto>()
            throw ApiErrorException(errorWrapper.toAppError())
        }
    }
}
