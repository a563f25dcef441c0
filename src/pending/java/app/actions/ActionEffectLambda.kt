/*
 * Reacts to a load result only through side effects: a response with no UI component is logged,
 * data is ignored, and loading updates the loading count.
 */
package app.actions

import app.content.DataState
import app.content.LoadResult
import app.content.LoadingState
import app.content.ResponseState
import app.content.UIComponent
import app.logger.Logger

internal suspend fun ExcursionViewModel.actionEffect(action: LoadResult) {
    when (action) {

        is ResponseState -> if (action.uiComponent is UIComponent.None) {
            Logger.log()
        }

        is DataState-> {}

        is LoadingState        -> updateLoadingCount(action.progressBarState)
    }
}
