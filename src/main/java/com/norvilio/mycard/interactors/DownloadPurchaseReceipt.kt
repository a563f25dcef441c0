/*
 * Wraps a CardService receipt lookup in a Flow that emits Loading, then either the receipt's
 * invoice URL as Data or the caught exception as Error, then Idle.
 */
package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.network.CardService
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DownloadPurchaseReceipt(
    private val service: CardService
) {

    fun execute(id: String): Flow<DataState2<String>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<String> = try {
            val receipt = service.getPurchaseReceipt(id)
            DataState2.Data(receipt.invoiceUrl)
        } catch (e: Exception) {
            // Cancellation must propagate so that a cancelled coroutine is not reported as a
            // failed download.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        emit(DataState2.Loading(ProgressBarState.Idle))
    }
}
