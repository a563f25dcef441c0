/*
 * Converts nullable search response DTOs into domain search results, substituting empty lists for
 * missing lists and 0 or empty strings for missing item fields.
 */
package com.norvilio.search.excursion.network.mapping

import com.norvilio.search.excursion.domain.ExcursionSearchResult
import com.norvilio.search.excursion.domain.ExcursionSearchResultItem
import com.norvilio.search.excursion.network.dto.ExcursionSearchResultDto
import com.norvilio.search.excursion.network.dto.ExcursionSearchResultItemDto

fun ExcursionSearchResultDto.toSearchResult(): ExcursionSearchResult {
    return ExcursionSearchResult(
        pages = pages?.map { it.toSearchResultItem() } ?: emptyList(),
        activities = activities?.map { it.toSearchResultItem() } ?: emptyList(),
    )
}

/**
 * For example, a DTO with a null id and title "Museum" maps to id 0, title "Museum" and empty
 * type, uri and slug.
 */
fun ExcursionSearchResultItemDto.toSearchResultItem(): ExcursionSearchResultItem {
    return ExcursionSearchResultItem(
        id = id ?: 0,
        type = type ?: "",
        title = title ?: "",
        uri = uri ?: "",
        slug = slug ?: "",
    )
}
