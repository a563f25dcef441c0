package com.norvilio.shop.usecases

import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.repo.ProductRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetAdditionalProducts(
    private val productRepository: ProductRepository
) {
    fun execute(): Flow<DataState<List<ShopProduct>>> = flow {
        try {
            emit(DataState.Loading(ProgressBarState.Loading))
            // Exceptions raised while collecting the repository flow are also caught below and
            // turned into a dialog.
            emitAll(productRepository.getAdditionalProducts())
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Response(UIComponent.Dialog(
                "Error",
                e.message ?: "NotConnected Error"
            )))
        } finally {
            // Sent after the repository flow completes or fails.
            emit(DataState.Loading(ProgressBarState.Idle))
        }
    }
}
