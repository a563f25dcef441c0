/*
 * Serializable holder for a single category id, encoded with kotlinx.serialization.
 */
package com.norvilio.auth.domain

import kotlinx.serialization.Serializable

@Serializable
data class MapCategoryData(
    val categoryId: Int
)
