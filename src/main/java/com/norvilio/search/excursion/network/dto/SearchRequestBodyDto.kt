/*
 * Serializable request body carrying the search text in one required, non-null search field.
 */
package com.norvilio.search.excursion.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchRequestBodyDto(val search: String)
