/*
 * Holds search hits split into page and activity lists and can be encoded or decoded with
 * kotlinx.serialization; the companion builds a fixed sample.
 */
package com.norvilio.search.excursion.domain

import kotlinx.serialization.Serializable

/**
 * Serialization uses the property names pages and activities as the keys.
 */
@Serializable
data class ExcursionSearchResult(
    val pages: List<ExcursionSearchResultItem>,
    val activities: List<ExcursionSearchResultItem>
) {
    companion object {
        /** A result with one activity and one page, for previews. */
        fun getMockTrip() = ExcursionSearchResult(
            pages = listOf(ExcursionSearchResultItem(2, "page", "Shop", "/shop", "shop")),
            activities = listOf(ExcursionSearchResultItem(1, "activity", "Stift Melk", "/ausflugsziel/a-stift-melk", "stift-melk"))
        )
    }
}
