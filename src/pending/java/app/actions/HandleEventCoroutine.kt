/*
 * Extension on the view model that reacts to a load result: a response whose UI component is a
 * NoneMessage is logged, a LoadingState2 updates the loading count, and data results are ignored.
 */
package app.actions

import app.content.DataState
import app.content.LoadResult
import app.content.LoadingState2
import app.content.NoneMessage
import app.content.ResponseState
import app.logger.Logger

fun ExcursionViewModel.HandleEventCoroutine(event: LoadResult) {
    if (event is ResponseState) {
        val component = event.uiComponent
        if (component is NoneMessage) {
            Logger.log()
        }
    } else if (event is DataState) {
        // loaded data needs no handling here
    }
    else if (event is LoadingState2){
        updateLoadingCount(event.progressBarState)

    }
}
