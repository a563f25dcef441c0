/*
 * Holds the android key's object; a missing key decodes to null.
 */
package com.norvilio.core.entities.dto

import kotlinx.serialization.Serializable

@Serializable
data class FirebaseUpdateConfigDTO(
    val android: FirebaseAppUpdateConfigDTO? = null,
)
