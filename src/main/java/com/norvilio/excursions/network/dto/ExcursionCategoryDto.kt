/*
 * Carries an excursion category's four required string fields through kotlinx.serialization.
 */
package com.norvilio.excursions.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ExcursionCategoryDto(
    val id : String,
    val title : String,
    val idType : String,
    val color : String,
)
