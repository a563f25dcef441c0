package com.norvilio.database.entities.relations

import com.norvilio.database.entities.ExcursionCategoryEntity
import com.norvilio.database.entities.ExcursionEntity
import com.norvilio.database.entities.ExcursionFeatureEntity

/**
 * Bundles one excursion with its category and feature lists as a single value.
 */
data class ExcursionWithCategoriesAndFeatures(
    val excursion: ExcursionEntity,
    val categories: List<ExcursionCategoryEntity>,
    val features: List<ExcursionFeatureEntity>
)
