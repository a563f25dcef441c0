/*
 * Sealed event types for the excursion search screen: an updated query string, or one of two kinds
 * of item selection.
 */
package com.norvilio.search.excursion

import com.norvilio.search.excursion.domain.ExcursionSearchResultItem

sealed class ExcursionSearchScreenEvents {
    data class UpdateSearchString(val searchValue: String) : ExcursionSearchScreenEvents()
    /**
     * Carries the same payload type as OnPageSearchItemSelected, so only the subclass tells the
     * two selections apart.
     */
    data class OnExcursionSearchItemSelected(val item: ExcursionSearchResultItem) : ExcursionSearchScreenEvents()
    data class OnPageSearchItemSelected(val item: ExcursionSearchResultItem) : ExcursionSearchScreenEvents()
}
