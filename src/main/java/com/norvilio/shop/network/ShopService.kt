/*
 * Declares the network contract for the shop: loading catalog products and page content, looking
 * up card renewal products, creating a temporary cart, starting a mobile payment session,
 * releasing resource locks, and checking or retrieving coupons. Callers get an implementation
 * through the Factory companion, which wraps the HttpClient they supply. Every operation is a
 * suspend function, so it must be called from a coroutine.
 */
package com.norvilio.shop.network

import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.shop.network.dto.CardIdentificationData
import com.norvilio.shop.network.dto.CheckProductDTO
import com.norvilio.shop.network.dto.CheckProductRequestBody
import com.norvilio.shop.network.dto.CouponRetrieveDTO
import com.norvilio.shop.network.dto.GetProductsByTypeRequestBody
import com.norvilio.shop.network.dto.InitCheckoutRequest
import com.norvilio.shop.network.dto.InitCheckoutResponse
import com.norvilio.shop.network.dto.PostTemporaryCartRequest
import com.norvilio.shop.network.dto.RenewalProductCardMappingDto
import com.norvilio.shop.network.dto.RetrieveCouponCartItemDescription
import com.norvilio.shop.network.dto.ShopContentDTO
import com.norvilio.shop.network.dto.ShopProductDTO
import com.norvilio.shop.network.dto.TemporaryCartDTO

import io.ktor.client.HttpClient

import kotlin.collections.emptyList

interface ShopService {
    /**
     * Named companion, so callers write ShopService.build(client) without referring to the
     * implementation class.
     */
    companion object Factory {
        fun build(httpClient: HttpClient): ShopService =
            ShopServiceImpl(httpClient)
    }

    @Throws(ApiErrorException::class)
    suspend fun getProducts(): List<ShopProductDTO>

    @Throws(ApiErrorException::class)
    suspend fun getProductsByType(
        requestBody: GetProductsByTypeRequestBody
    ): List<ShopProductDTO>

    suspend fun getShopContent(): ShopContentDTO

    /**
     * cardData defaults to empty but fetchUserCards has no default, so a call that omits cardData
     * must name fetchUserCards.
     */
    suspend fun getRenewalProducts(
        cardData: List<CardIdentificationData> = emptyList(),
        fetchUserCards: Boolean
    ): List<RenewalProductCardMappingDto>

    suspend fun postTemporaryCart(
        requestBody: PostTemporaryCartRequest
    ): TemporaryCartDTO

    suspend fun initTransaction(
        requestBody: InitCheckoutRequest
    ): InitCheckoutResponse;

    /**
     * Request to release the resource locks associated with the given [tokens].
     *
     * @param [tokens] A list of the ids of the corresponding resource locks.
     */
    @Throws(ApiErrorException::class)
    suspend fun releaseSessions(tokens: List<String>)

    /**
     * Checks the product described by [body] against the coupon service.
     */
    suspend fun checkProduct(body: CheckProductRequestBody): CheckProductDTO;

    /**
     * Retrieves the coupon for the given coupon code and items.
     */
    suspend fun retrieveCoupon(
        couponCode: String,
        items: List<RetrieveCouponCartItemDescription>
    ): CouponRetrieveDTO
}
