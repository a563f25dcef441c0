package com.norvilio.shop.usecases

import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.repo.ProductRepository

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetAdditionalProducts(
    private val productRepository: ProductRepository
) {
    fun execute(): Flow<DataState<List<ShopProduct>>> = flow {
        emit(DataState.Loading(ProgressBarState.Loading))
        // Exceptions raised while collecting the repository flow are caught here and turned into
        // a dialog; catch leaves exceptions of the collector alone.
        emitAll(productRepository.getAdditionalProducts().catch { e ->
            if (e !is Exception || e is CancellationException) throw e
            e.printStackTrace()
            emit(DataState.Response(UIComponent.Dialog(
                "Error",
                e.message ?: "NotConnected Error"
            )))
        })
        // Sent after the repository flow completes or fails.
        emit(DataState.Loading(ProgressBarState.Idle))
    }
}
