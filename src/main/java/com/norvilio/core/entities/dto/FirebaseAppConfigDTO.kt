/*
 * Groups the update, maintenance and feature-flag sections of one config object.
 */
package com.norvilio.core.entities.dto

import kotlinx.serialization.Serializable

/**
 * Every section defaults to null, so a key missing from the input decodes as null.
 */
@Serializable
data class FirebaseAppConfigDTO(
    val appVersions: FirebaseUpdateConfigDTO? = null,
    val maintenance: FirebaseMaintenanceConfigDTO? = null,
    val featureFlags: FirebaseFeatureFlagsDTO? = null,
)
