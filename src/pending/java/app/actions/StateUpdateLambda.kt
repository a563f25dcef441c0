package app.actions

import app.content.CommandBuilder
import app.content.DataState
import app.content.LoadResult
import app.content.LoadingState
import app.content.ResponseState
import app.content.UIComponent
import app.logger.Logger
import kotlinx.coroutines.flow.update
import kotlin.collections.emptyList

internal suspend fun ExcursionViewModel.stateUpdate(action: LoadResult) {
    when (action) {

        is ResponseState -> if (action.uiComponent is UIComponent.None) {
            Logger.log()
        } else {
            val queue = uiState.value.errorQueue
            queue.commands.add(action.uiComponent)
            // The queue is changed in place, so an empty queue is set first to make the state
            // change.
            uiState.update { it.copy(errorQueue = CommandBuilder(ArrayList())) }
            uiState.update { it.copy(errorQueue = queue) }
        }

        is DataState-> {
            excursions.update {
                // A null payload empties the list instead of keeping the previous excursions.
                action.data ?: emptyList()
            }
            // reselect an excursion lost due to config change
            selectedId?.let {
                // selectedId is cleared after one lookup, found or not, so later loads never
                // reselect it.
                action.data?.find { item ->
                    item.id == selectedId
                }?.let { excursion ->
                    selectExcursion(excursion, true)
                }
                selectedId = null
            }
        }

        is LoadingState        -> updateLoadingCount(action.progressBarState)
    }
}
