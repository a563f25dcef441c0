/*
 * Emits a loading state, fetches the visibility for consentId and emits it as a DataResult,
 * reporting false when the fetch throws. The finally block emits Idle last on both success and
 * failure, so collectors see loading, then data, then Idle.
 */
package app.marketing.consent

import app.content.DataResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import kotlinx.coroutines.flow.FlowCollector

internal class MarketingVisibilityCollector(
    private val holder: ConsentServiceHolder,
    private val consentId: String
) {
    suspend fun collect(collector: FlowCollector<Any>) {
        try {
            try {
                collector.emit(LoadingResult(state = LoadingState))
                val dto = holder.service.fetchConsentVisibility(consentId)
                // A null visible value is reported as false, the same as a failed fetch.
                collector.emit(DataResult(data = dto.visible ?: false))
            }
            catch (_: Exception) {
                // Any failure while loading reports the consent as not visible.
                collector.emit(DataResult(data = false))
            }
        }
        finally {
            collector.emit(LoadingResult(state = Idle))
        }
    }
}
