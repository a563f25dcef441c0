/*
 * Fetches the voucher URL for an id through the card service as a cold flow that emits Loading,
 * then the URL or the caught error, then Idle.
 */
package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.network.CardService
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DownloadVoucher(private val service: CardService) {

    fun execute(id: String): Flow<DataState2<String>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<String> = try {
            val voucherUrl = service.getVoucher(id).voucherUrl
            DataState2.Data(voucherUrl)
        } catch (e: Exception) {
            // Cancellation is rethrown rather than reported as an error, so cancelling the
            // collector still stops the flow.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        emit(DataState2.Loading(ProgressBarState.Idle))
    }
}
