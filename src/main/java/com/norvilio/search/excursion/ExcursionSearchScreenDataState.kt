/*
 * Immutable search screen state: progress, query text, optional result (null until set) and a
 * dispatch flag that defaults to true.
 */
package com.norvilio.search.excursion

import com.norvilio.core.ProgressBarState
import com.norvilio.search.excursion.domain.ExcursionSearchResult

data class ExcursionSearchScreenDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val searchString: String = "",
    val searchResult: ExcursionSearchResult? = null,
    val searchDispatched: Boolean = true
)
