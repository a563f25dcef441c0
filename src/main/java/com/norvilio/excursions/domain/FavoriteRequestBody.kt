/*
 * Kotlinx-serializable payload carrying one activity's integer id for favorites.
 */
package com.norvilio.excursions.domain

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteRequestBody(val activityId: Int)
