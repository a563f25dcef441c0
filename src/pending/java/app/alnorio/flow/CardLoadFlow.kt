/*
 * Wraps one payment-session request in a loading cycle: the collector gets Loading, then the
 * response or the caught exception, then Idle from the finally block on either path.
 */
package app.alnorio.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import shop.network.dto.InitCheckoutRequest
import kotlinx.coroutines.flow.FlowCollector

class CardLoadFlow(
  val context: LoadContext,
  val request: InitCheckoutRequest,
) {

  /**
   * As a member extension, this can only be called with a CardLoadFlow in scope.
   */
  suspend fun FlowCollector<ResultState>.collectCardLoad() {
    try {
      emit(LoadingResult(LoadingState.Loading))

      val response = context.service.initPaymentSession(request)
      emit(DataResult(response))
    } catch (ex: Exception) {
      emit(ErrorResult(ex))
    } finally {
      emit(LoadingResult(LoadingState.Idle))
    }
  }
}
