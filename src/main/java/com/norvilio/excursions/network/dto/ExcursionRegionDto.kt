package com.norvilio.excursions.network.dto

import kotlinx.serialization.Serializable

/**
 * Bir bölgenin kimliğini ve başlığını içeren API modeli.
 */
@Serializable
data class ExcursionRegionDto(
    val id: String,
    val title: String
)
