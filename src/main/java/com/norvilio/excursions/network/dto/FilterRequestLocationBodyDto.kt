/*
 * Serializable body pairing a field name with an order string.
 */
package com.norvilio.excursions.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class FilterRequestLocationBodyDto(val field: String, val order: String)
