/*
 * Serializable body carrying two Long bounds, from and to, both required.
 */
package com.norvilio.excursions.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class FilterRequestOpenedBodyDto(val from: Long, val to: Long)
