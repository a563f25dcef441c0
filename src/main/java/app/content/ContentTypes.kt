/*
 * Declares the shared result and message base types, the resolvable text contract, and local names
 * for the core progress and toast types.
 */
package app.content

import android.content.Context

/**
 * Result of a Layer B flow: DataResult, ErrorResult or LoadingResult.
 */
sealed class ResultState

/**
 * Result of a Layer B use case: DataState, LoadingState2, ApiErrorState or ResponseState.
 */
sealed class LoadResult

/**
 * A message for the screen: ToastMessage, DialogMessage or NoneMessage.
 */
sealed class UIComponent

/**
 * A text resolved against a context: ResourceText, RawText, FormattedResource or CombinedMessage.
 */
interface TextConfig {
    /**
     * Takes a Context so each implementation can build its text at display time.
     */
    fun resolve(context: Context): String
}

/**
 * These are aliases, not new types, so values move between app.content and com.norvilio.core code
 * without conversion.
 */
typealias ProgressBarState = com.norvilio.core.ProgressBarState
typealias Idle = com.norvilio.core.ProgressBarState.Idle
typealias LoadingState = com.norvilio.core.ProgressBarState.Loading
typealias ToastType = com.norvilio.core.UIComponent.Toast.ToastType
