/*
 * Loads products of the CardAdditional type from ShopService, keeps the last successful list in
 * memory and returns them as a flow of DataState. The cached list is emitted before each network
 * attempt, so a fresh result follows it, and an error is emitted only when there is no cache.
 */
package com.norvilio.shop.repo

import com.norvilio.core.DataState
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiError
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.domain.ShopProductType
import com.norvilio.shop.network.ShopService
import com.norvilio.shop.network.dto.GetProductsByTypeRequestBody
import com.norvilio.shop.network.dto.ShopProductDTO
import com.norvilio.shop.network.dto.toDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Deprecated("Please use ShopRepository in Future")
class ProductRepository(private val service: ShopService) {

    /**
     * Null until the first successful load, and later failures never clear it.
     */
    private var additionalProductsCache: List<ShopProduct>? = null

    fun getAdditionalProducts(): Flow<DataState<List<ShopProduct>>> = flow {
        additionalProductsCache
            ?.let { emit(DataState.Data(it)) }

        // Example: if the first call fails, it emits one ApiError, and if a later call that comes
        // after a success fails, it emits only the cached list.
        val products = getProductsByType(listOf(ShopProductType.CardAdditional))
        if(products is DataState.Data) {
            additionalProductsCache = products.data
            emit(products)
        } else if(additionalProductsCache == null) {
                // Only report the error when no cached products could be shown
                emit(DataState.ApiError(
                    ApiError(
                        message = TextConfig.Raw("Could now load Additional Products")
                    )
                ))
        }


    }

    /**
     * Any exception from building the request or from the call is printed and turned into an
     * ApiError with default fields.
     */
    private suspend fun getProductsByType(types: List<ShopProductType>): DataState<List<ShopProduct>>  = try {
        val requestBody = GetProductsByTypeRequestBody(types.map { it.id })
        val productDtos = service.getProductsByType(requestBody)
        DataState.Data(productDtos.mapDomainAndFilterOutUnknown())

    } catch (ex: Exception) {
        ex.printStackTrace()
        DataState.ApiError(ApiError())
    }

    /**
     * Products that map to the Unknown type are dropped.
     */
    private fun List<ShopProductDTO>.mapDomainAndFilterOutUnknown()  = map { it.toDomain("") }
        .filter { it.type != ShopProductType.Unknown }

}
