/*
 * A result is either data, loading with a progress bar state, or an error carrying the exception.
 */
package com.norvilio.core

sealed class DataState2<T> {
    data class Data<T>(val data: T): DataState2<T>()
    data class Loading<T>(val progressBarState: ProgressBarState = ProgressBarState.Idle): DataState2<T>()
    data class Error<T>(val exception: Exception): DataState2<T>()
}
