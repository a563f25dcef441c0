/*
 * Wraps a fetch of activity categories in a cold flow: each collection emits a loading state, then
 * the mapped excursion filter data, then idle.
 */
package app.excursion

import app.content.DataResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.selmenix.ui.ScreenHelpers
import app.excursions.domain.ExcursionFilterBaseData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flow

class FetchExcursionsFlow(private val serviceHolder: ServiceHolder) {
    /**
     * Always starts with Loading and ends with Idle; any failure yields empty filter data instead
     * of an error.
     */
    fun fetchExcursions() = flow {
        emit(LoadingResult(LoadingState.Loading))
        val data = try {
            val result = serviceHolder.service.getActivityCategories()
            DataResult(ScreenHelpers.mapExcursionPage(result))
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            ex.printStackTrace()
            DataResult(ExcursionFilterBaseData(emptyList(), emptyList(), emptyList()))
        }
        // Emitted before Idle, so collectors receive the data while the state is still Loading.
        emit(data)
        emit(LoadingResult(Idle))
    }
}
