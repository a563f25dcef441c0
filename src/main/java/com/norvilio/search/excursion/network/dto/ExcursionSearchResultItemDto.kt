/*
 * Models one excursion search result decoded by kotlinx.serialization; each field accepts a JSON
 * null.
 */
package com.norvilio.search.excursion.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ExcursionSearchResultItemDto(
    val id: Int?,
    val type: String?,
    val title: String?,
    val uri: String?,
    val slug: String?
)
