/*
 * Builds a cold flow that fetches cards from the API, replaces the local table with them, and
 * emits the mapped cards with bitmaps decoded from cached files. Each collection emits
 * LoadingState first, then either a DataResult or an ErrorResult, and Idle last.
 */
package app.cards.flow

import android.graphics.BitmapFactory
import app.cache.CacheFileResolver
import app.card.mapper.CardMapper
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import app.logger.LoggerHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CardBitmapFlow(private val repository: CardRepository4) {
    fun toFlow(): Flow<ResultState> = flow {
        try {
            emit(LoadingResult(LoadingState))
            val result = repository.service.listCards()
            // Replace the stored cards with the freshly fetched ones
            repository.dao.clearAll()
            val cards = CardMapper.toNoeCards(result)
            cards.forEach {
                repository.dao.insertAlnoRio(CardMapper.toEntity(it))
            }
            // Each card looks up its cache file by its id as a string; if no file is resolved, the
            // decoder gets a null path.
            val mutableList = cards.map {
                val resolveCardResourceFileDefault = CacheFileResolver.resolve(repository.context, it.id.toString())
                val copyWithBitmap = it.copyWithBitmap(BitmapFactory.decodeFile(resolveCardResourceFileDefault?.absolutePath))
                copyWithBitmap
            }
            emit(DataResult(mutableList))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        } finally {
            // The logging and the Idle state run whether the fetch succeeded or failed.
            LoggerHolder.logger.log()
            emit(LoadingResult(Idle))
        }
    }
}
