/*
 * Runs one excursion search for a query and reports it to a flow collector in a fixed order:
 * loading first, then either the mapped data or an error dialog, and idle last.
 */
package app.flow2

import app.content.DataState
import app.content.DialogMessage
import app.content.Idle
import app.content.LoadingState
import app.content.LoadingState2
import app.content.ResponseState
import app.excursion.search.ExcursionSearchRequest
import app.places.PlacesRepository
import app.wallet.mapPaymentMethodsConfig
import kotlinx.coroutines.flow.FlowCollector

class TripLoadingFlowCollector(private val query: String, public final val source: PlacesRepository) {
   suspend fun collect(collector: FlowCollector<Any>) {
      try {
         collector.emit(LoadingState2(LoadingState))
         val result = source.excursionsService.searchExcursions(ExcursionSearchRequest(query))
         collector.emit(DataState(mapPaymentMethodsConfig(result)))
      } catch (exception: Exception) {
         exception.printStackTrace()
         collector.emit(ResponseState(DialogMessage("Error", exception.message ?: "NotConnected Error")))
      } finally {
         // the loading indicator is reset on every exit path
         collector.emit(LoadingState2(Idle))
      }
   }
}
