/*
 * Revokes a card invite for a page inside a cold flow. It emits loading, then either the response
 * mapped by CardMapper or the caught exception, then Idle.
 */
package app.cards.flow

import app.card.mapper.CardMapper
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import kotlinx.coroutines.flow.flow

class PageFetchFlow(private val loader: PageLoader, private val pageId:Long) {
    fun load() = flow {
       try {
           emit(LoadingResult(LoadingState))
        val response = loader.service.revokeCardInvite(pageId)
        // A failure in mapping also lands in the catch block as an ErrorResult.
        val data = CardMapper.map(response)
           emit(DataResult(data))
           } catch (e: Exception) {
               e.printStackTrace()
           emit(ErrorResult(e))
           } finally {
           emit(LoadingResult(Idle))
           }
    }
}
