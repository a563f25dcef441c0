/*
 * Serializable wrapper holding opening hours as one free-text description.
 */
package com.norvilio.excursions.domain

import kotlinx.serialization.Serializable

@Serializable
data class OpeningHours(
    val description: String,
)
