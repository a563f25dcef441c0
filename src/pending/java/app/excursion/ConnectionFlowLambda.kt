/*
 * Runs one add-favorite request and reports its progress to a flow collector as state objects. The
 * collector sees a loading state, then either DataState(null) or an error dialog built from the
 * exception message, and an idle state last whatever happens.
 */
package app.excursion

import app.content.DataState
import app.content.DialogMessage
import app.content.Idle
import app.content.LoadingState
import app.content.LoadingState2
import app.content.ResponseState
import excursions.dto.FavoriteRequestBodyDto
import kotlinx.coroutines.flow.FlowCollector

class ConnectionFlowLambda(val attempt : Int, val owner: ServiceHolder) {

    suspend fun invoke(collector: FlowCollector<Any>){
        try {
            collector.emit(LoadingState2(LoadingState))
            owner.service.addFavorite(FavoriteRequestBodyDto(attempt))
            collector.emit(DataState(null))



        } catch (loginError: Exception) {
            loginError.printStackTrace()
            collector.emit(
                ResponseState(
                    DialogMessage(
                        title = "Error",
                        message = loginError.message ?: "NotConnected Error"
                    )
                )
            )
        } finally {
            // Sits in finally so the idle state follows both success and failure.
            collector.emit(LoadingState2(Idle))
        }
    }
}
