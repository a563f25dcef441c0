/*
 * Carries an excursion feature's four required string fields, matching ExcursionCategoryDto's
 * shape.
 */
package com.norvilio.excursions.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ExcursionFeatureDto(
    val id : String,
    val title : String,
    val idType : String,
    val color : String
)
