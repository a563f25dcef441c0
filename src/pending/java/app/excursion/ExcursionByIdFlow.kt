/*
 * Loads one excursion by id through CardContainer, using the repository's database. It emits a
 * Loading state, then either a DataState with the mapped model or a ResponseState error dialog,
 * and Idle last. ExcursionRepository supplies the database.
 */
package app.excursion

import app.content.DataState
import app.content.DialogMessage
import app.content.LoadingState
import app.content.LoadingState2
import app.content.ResponseState
import app.selmenix.ui.toExcursionModel
import app.database.internal.ExcursionCardQuery
import kotlinx.coroutines.flow.FlowCollector
import card.CardContainer

class ExcursionByIdFlow(
    private val repository: ExcursionRepository,
    private val excursionId: Int,
) {
    suspend fun collect(collector: FlowCollector<Any>) {
        try {
            // The loading signal goes out before the load starts, so observers can show progress
            // while it runs.
            collector.emit(LoadingState2(LoadingState.Loading))
            val entity = CardContainer.loadExcursion(
                excursionCardQuery =
                    ExcursionCardQuery(
                        excursionId = excursionId,
                        realExcursionId = 1
                    ),
                db = repository.dao.database,
                isCacheMode = true,
                isLoadFromRemoteSource = true
            )
            // A null entity is not an error: a DataState holding null is emitted.
            val activity = entity?.toExcursionModel()
            collector.emit(DataState(activity))
        } catch (ex: Exception) {
            ex.printStackTrace()
            collector.emit(
                ResponseState(
                    DialogMessage(
                        "Error",
                        ex.message ?: "NotConnected Error"
                    )
                )
            )
        } finally {
            // Runs after success or failure, so Idle follows the data or the error.
            collector.emit(LoadingState2(LoadingState.Idle))
        }
    }

}
