/*
 * Fetches products for a list of product types from the shop client and converts them to domain
 * products. It also holds a cache field that callers read and write; the loader itself never sets
 * it.
 */
package app.dispatch

import api.model.ApiError
import app.checkout.ProductType
import app.checkout.ShopProduct
import app.content.ApiErrorState
import app.content.DataState
import app.content.LoadResult
import shop.network.ShopApiClient
import shop.network.dto.GetProductsByTypeRequestBody
import shop.network.dto.ShopProductDTO

class AdditionalProductsLoader(private val service: ShopApiClient) {
    /**
     * Null means nothing has been cached yet.
     */
    var cachedProducts: List<ShopProduct>? = null

    suspend fun fetchAdditional(types: List<ProductType>): LoadResult<List<ShopProduct>> {
        return try {
            // The request carries only the id of each requested type.
            val response = service.getProductTypes(GetProductsByTypeRequestBody(types.map { it.id }))
            DataState(mapToProducts(response))
        } catch (e: Exception) {
            e.printStackTrace()
            ApiErrorState(ApiError())
        }
    }

    private fun mapToProducts(list: List<ShopProductDTO>): List<ShopProduct> {
        // Each DTO is converted with an empty string argument, and products whose type resolves to
        // Unknown are dropped, so the result can be shorter than the response.
        return list
            .map { it.toShopProduct("") }
            .filter { it.productType != ProductType.Unknown }
    }
}
