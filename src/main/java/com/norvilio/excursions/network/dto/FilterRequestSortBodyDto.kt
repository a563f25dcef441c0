/*
 * Serializable body with the same field and order shape as the location body.
 */
package com.norvilio.excursions.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class FilterRequestSortBodyDto(
    val field: String,
    val order: String
)
