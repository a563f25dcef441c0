/*
 * Optional feature switches read with kotlinx.serialization; a missing key stays null.
 */
package com.norvilio.core.entities.dto

import kotlinx.serialization.Serializable

@Serializable
data class FirebaseFeatureFlagsDTO(
    val tripFilter: Boolean? = null,
    val selectedStays: Boolean? = null,
)
