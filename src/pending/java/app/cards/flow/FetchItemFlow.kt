/*
 * Builds a cold flow that calls verifyAuthRequest with the key and reports Loading, then the
 * mapped result or the caught exception, then Idle.
 */
package app.cards.flow

import app.card.model.VerifyCardEditData
import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import card.network.dto.VerifyCardEditDataDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchItemFlow(private val holder: ItemServiceHolder, private val key: String) {

    fun build(): Flow<ResultState> = flow {
        try {
            emit(LoadingResult(LoadingState.Loading))

            val dto: VerifyCardEditDataDto = holder.service.verifyAuthRequest(
                key
            )

            // Only email and cardNumber are copied from the DTO into the model that collectors
            // receive.
            emit(DataResult(VerifyCardEditData(dto.email, dto.cardNumber)))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        } finally {
            // Every run ends with Idle, whatever happened above.
            emit(LoadingResult(LoadingState.Idle))
        }
    }
}
