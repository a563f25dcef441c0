/*
 * Serializable request body whose only field is an integer activity id.
 */
package com.norvilio.excursions.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteRequestBodyDto(
    val activityId: Int
)
