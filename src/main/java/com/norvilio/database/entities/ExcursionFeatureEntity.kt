package com.norvilio.database.entities

/**
 * Same shape as ExcursionCategoryEntity, keyed by featureId instead.
 */
data class ExcursionFeatureEntity(
    val featureId: Int,
    val title: String,
    val idType: String,
    val color: String,

)
