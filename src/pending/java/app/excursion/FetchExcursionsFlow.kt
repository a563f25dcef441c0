package app.excursion

import app.content.DataResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.selmenix.ui.ScreenHelpers
import app.excursions.domain.ExcursionFilterBaseData
import kotlinx.coroutines.flow.flow

class FetchExcursionsFlow(private val serviceHolder: ServiceHolder) {
    /**
     * Always starts with Loading and ends with Idle; any failure yields empty filter data instead
     * of an error.
     */
    fun fetchExcursions() = flow {
        try {
            emit(LoadingResult(LoadingState.Loading))
            val result = serviceHolder.service.getActivityCategories()
            emit(DataResult(ScreenHelpers.mapExcursionPage(result)))
        } catch (ex: Exception) {
            ex.printStackTrace()
            emit(DataResult(ExcursionFilterBaseData(emptyList(), emptyList(), emptyList())))
        } finally {
            emit(LoadingResult(Idle))
        }
    }
}
