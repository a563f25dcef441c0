/*
 * Gives the serializable shape of a search reply, with pages and activities in separate lists.
 */
package com.norvilio.search.excursion.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ExcursionSearchResultDto(
    /** Pages data */
    val pages: List<ExcursionSearchResultItemDto>?,
    /** Activities data */
    val activities: List<ExcursionSearchResultItemDto>?,
)
