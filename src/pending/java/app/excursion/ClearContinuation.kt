/*
 * Refreshes the stored excursions from the network only when the connection matches
 * DefaultFilter.a, then emits whatever the local DAO returns. The flow emits a loading state
 * first, then either the data or an error, and ends with an Idle loading state from the finally
 * block.
 */
package app.excursion

import app.content.DataState
import app.content.DefaultFilter
import app.content.Idle
import app.content.LoadingState
import app.content.NetworkState
import app.content.NoneMessage
import app.selmenix.ui.mapExcursions
import app.selmenix.ui.toExcursionModels
import app.logger.Logger2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClearContinuation(
    val connection: NetworkState,
    private val repository: ExcursionSyncRepository
) {

    suspend operator fun invoke(): Flow<DataState> = flow {
        try {
            emit(DataState.LoadingState(LoadingState.a))

            Logger2.q("$connection")

            if (connection == DefaultFilter.a) {
                // A failed fetch, clear or mapping leaves nothing to store
                val excursions = try {
                    val networkList = repository.service.getFavorites()

                    // The clear runs only after the fetch succeeds, so a failed fetch keeps the
                    // old rows, but a mapping failure after this point leaves the store empty.
                    repository.clearAll()

                    mapExcursions(networkList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    emptyList()
                }

                // Save failures are not caught here, so they reach the outer catch and emit
                // ErrorState.
                excursions.forEach { excursion ->
                    repository.saveExcursion(excursion)
                    repository.saveCategories(excursion.categories, excursion.id)
                    repository.saveFeatures(excursion.features, excursion.id)
                }
            }

            emit(DataState.DataState(repository.dao.continuation().toExcursionModels()))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.ErrorState(NoneMessage(e.message ?: "NotConnected Error")))
        } finally {
            emit(DataState.LoadingState(Idle.a))
        }
    }

}
