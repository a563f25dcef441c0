/*
 * Serializable record of one tracking event name with optional string arguments.
 */
package com.norvilio.core.tracking

import kotlinx.serialization.Serializable

/**
 * Arguments default to null, so input lacking them still decodes.
 */
@Serializable
data class WebTrackingData(
    val event: String,
    val arguments: Map<String, String>? = null,
)
