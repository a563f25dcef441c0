/*
 * Carries an update priority and a version given as both a code and a number.
 */
package com.norvilio.core.entities.dto

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null when its key is absent.
 */
@Serializable
data class FirebaseAppUpdateConfigDTO(
    val updatePriority: Int? = null,
    val versionCode: Int? = null,
    val versionNumber: String? = null,
)
