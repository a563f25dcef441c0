/*
 * Optional maintenance notice fields; missing keys decode to null, and dates stay unparsed
 * strings.
 */
package com.norvilio.core.entities.dto

import kotlinx.serialization.Serializable

@Serializable
data class FirebaseMaintenanceConfigDTO(
    val description: String? = null,
    val endDate: String? = null,
    val maintenance: Boolean? = null,
    val startDate: String? = null,
    val title: String? = null,
)
