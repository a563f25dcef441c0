/*
 * Deletes a card as a cold flow that emits Loading, then Data or Error, then Idle, running no work
 * until the flow is collected.
 */
package com.norvilio.mycard.interactors

import android.content.Context
import com.norvilio.card.datasource.network.CardService
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.utils.FilesUtils
import com.norvilio.database.dao.AlnoRioDao
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoveCard(
    private val service: CardService,
    private val dao: AlnoRioDao,
    private val context:Context
) {

    fun execute(
        id: Int
    ): Flow<DataState2<Unit>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))

        // delete locally, then remotely, then the stored card image
        val result: DataState2<Unit> = try {
            dao.deleteCard(id)
            // If this call throws, the dao deletion has already run and the image file is left in
            // place, yet the flow reports only Error.
            service.deleteCard(id)
            FilesUtils.deleteFile(context,"cardImages" ,"$id.jpg");
            DataState2.Data(Unit)
        } catch (e: Exception) {
            // Cancellation is rethrown so the collecting coroutine stops instead of receiving an
            // Error state.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        emit(DataState2.Loading(ProgressBarState.Idle))
    }
}
