/*
 * Serializable request body that wraps a single string payload.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddDigitalCardRequest(
    val data: String
)
