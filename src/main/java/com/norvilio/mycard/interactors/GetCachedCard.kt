/*
 * Reads one card from the local database and attaches its stored image as a decoded bitmap,
 * emitting Loading, then the card or an error, then Idle. A missing row becomes an error carrying
 * the id instead of an exception.
 */
package com.norvilio.mycard.interactors

import android.content.Context
import android.graphics.BitmapFactory
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.card.datasource.network.mapping.toAlnoRio
import com.norvilio.card.datasource.network.mapping.toAlnoRioEntity
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.utils.FilesUtils
import com.norvilio.database.dao.AlnoRioDao
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCachedCard(private val context: Context, private val dao: AlnoRioDao) {

    fun execute(id: Int): Flow<DataState2<AlnoRio>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<AlnoRio> = try {
            val card = dao.getCardById(id)?.toAlnoRio()
            // The DAO returns null for an unknown id, which is mapped before any file access.
            if (card == null) DataState2.Error(CachedAlnoRioNotFoundException(id))
            else {
                val image = FilesUtils.getCardImage(context, card.id.toString())
                // A missing image file gives a null path; the card is still returned, with
                // whatever decodeFile yields as its bitmap.
                DataState2.Data(card.copy(compressedBitmap = BitmapFactory.decodeFile(image?.absolutePath)))
            }
        } catch (e: Exception) {
            // Cancellation passes through so the collecting scope can stop, while every other
            // failure becomes an Error emission.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        emit(DataState2.Loading(ProgressBarState.Idle))
    }

    private suspend fun clearCache() {
        dao.deleteCards()
    }

    private suspend fun insertCard(card: AlnoRio) {
        val entity = card.toAlnoRioEntity()
        dao.insertCard(entity)
    }
}
