package com.norvilio.search.excursion.domain

import kotlinx.serialization.Serializable

/**
 * Both lists lack defaults, so decoding fails when either key is absent.
 */
@Serializable
data class ExcursionSearchResult(
    val pages: List<ExcursionSearchResultItem>,
    val activities: List<ExcursionSearchResultItem>
)
