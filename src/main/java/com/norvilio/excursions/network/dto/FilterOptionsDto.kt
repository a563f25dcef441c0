package com.norvilio.excursions.network.dto

import kotlinx.serialization.Serializable

/**
 * API, filtre seçeneklerini döndürür.
 */
@Serializable
data class FilterOptionsDto(
    val categories: List<ExcursionCategoryDto>,
    val features: List<ExcursionFeatureDto>,
    val regions: List<ExcursionRegionDto>
)
