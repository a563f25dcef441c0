/*
 * Verifies a card number for a page in a cold flow. It emits loading, then either mapped data or
 * an error, and finally Idle.
 */
package app.cards.flow

import app.auth.otp.toAppError
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import api.model.ApiErrorException
import kotlinx.coroutines.flow.flow
import app.card.mapper.CardMapper

class ResponseFlow(private val loader: ResponseLoader, private val pageId:Long) {
    fun load() = flow {
       try {
           emit(LoadingResult(LoadingState))
        val response = loader.service.verifyCardNumber(pageId)
        val data = CardMapper.mapVerificationResponse(response)
           // If mapping gives null and the response has no error, neither data nor an error is
           // emitted, so collectors see only loading and then Idle.
           if (data != null) {
               emit(DataResult(data))
               } else {
               if (response.error != null) {
                   emit(ErrorResult(ApiErrorException(response.toAppError())))
                   }
                   }
           } catch (e: Exception) {
               e.printStackTrace()
               // Thrown exceptions, including those from mapping, are emitted as they are rather
               // than converted to an app error.
               emit(ErrorResult(e))
               } finally {
           emit(LoadingResult(Idle))
           }
    }
}
