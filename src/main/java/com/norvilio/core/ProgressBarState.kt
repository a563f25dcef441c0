/*
 * A closed pair of progress states, idle or loading, carried inside DataState.Loading.
 */
package com.norvilio.core

sealed class ProgressBarState{
    object Idle: ProgressBarState()
    object Loading: ProgressBarState()
}
