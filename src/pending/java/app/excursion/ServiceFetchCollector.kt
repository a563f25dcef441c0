/*
 * Streams a single fetch to a FlowCollector: a loading state first, then either the mapExcursions
 * result of the service call for id or the caught exception as an ErrorResult.
 */
package app.excursion

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import kotlinx.coroutines.flow.FlowCollector

class ServiceFetchCollector(val holder: ServiceHolder2, val id: String) {
    suspend fun fetch(flowCollector: FlowCollector<ResultState>) {
        try {
            flowCollector.emit(LoadingResult(LoadingState))
            val bridaVik = holder.service.getBridaVik(id)
            val listMapExcursions = mapExcursions(bridaVik)
            flowCollector.emit(DataResult(listMapExcursions))
        } catch (e: Exception) {
            e.printStackTrace()
            flowCollector.emit(ErrorResult(e))
        } finally {
            // Runs after both success and failure, so the collector always ends on Idle.
            flowCollector.emit(LoadingResult(Idle))
        }
    }
}
