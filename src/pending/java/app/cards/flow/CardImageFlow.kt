/*
 * Loads one cached card by id as a cold flow of result states: Loading first, then the card with
 * its bitmap or an error, and Idle last. The entity is read through CardContainer using the
 * database of CardCacheRepo's DAO, mapped by CardMapper, and the image file is resolved from the
 * repo's Context using the card id.
 */
package app.cards.flow

import files.CacheFileResolver
import mapper.CardMapper
import android.graphics.BitmapFactory
import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import app.database.internal.ExcursionCardQuery
import com.norvilio.database.entities.AlnoRioEntity
import errors.NotFoundException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import storage.CardContainer

class CardImageFlow(val holder: CardCacheRepo, val cardId: Int) {
    fun load(): Flow<ResultState> = flow<ResultState> {
        try {
            emit(LoadingResult(state = LoadingState.Loading))
            val entity: AlnoRioEntity? = CardContainer.query(
                query = ExcursionCardQuery(cardId, 0),
                dbProvider = holder.dao.database,
                isAdmin = true,
                inTransaction = false
            )
            val card = entity?.let { CardMapper.toModel(it) }
            // Reached when the query returns no entity or CardMapper yields null, and reported as
            // NotFoundException.
            if (card == null) {
                emit(ErrorResult(error = NotFoundException("Cached AlnoRio ${cardId} not found")))
            } else {
                //build image
                val file = CacheFileResolver.resolve(holder.context, card.id.toString())
                val card2 = card.copyWithBitmap(BitmapFactory.decodeFile(file?.absolutePath))
                emit(DataResult(data =  card2))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        } finally {
            // Runs after success and after a caught exception, so either path ends with Idle.
            emit(LoadingResult(state = LoadingState.Idle))
        }
    }


}
