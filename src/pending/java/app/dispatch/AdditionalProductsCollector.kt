/*
 * Emits a cached list of additional products at once if the loader holds one, then fetches a fresh
 * list and emits it on success. An error is emitted only when there was no cached list, so with a
 * cache plus a failed fetch the collector sees a single emission.
 */
package app.dispatch

import api.model.ApiError
import app.checkout.ProductType
import app.checkout.ShopProduct
import app.content.ApiErrorState
import app.content.DataState
import app.content.LoadResult
import app.content.RawText
import kotlinx.coroutines.flow.FlowCollector

class AdditionalProductsCollector(
    private val loader: AdditionalProductsLoader
) {
    suspend fun collect(flowCollector: FlowCollector<LoadResult<List<ShopProduct>>>) {
        val cached = loader.cachedProducts
        if (cached != null) {
            flowCollector.emit(DataState(cached))
        }

        // Only the CardAdditional product type is requested here.
        val result = loader.fetchAdditional(types = listOf(ProductType.CardAdditional))
        
        if (result is DataState) {
            // The cache is refreshed before emitting, so later collections start from this result.
            loader.cachedProducts = result.data
            flowCollector.emit(result)
        } else {
            if (cached == null) {
                flowCollector.emit(ApiErrorState(ApiError(RawText("Could now load Additional Products"))))
            }
        }
    }
}
