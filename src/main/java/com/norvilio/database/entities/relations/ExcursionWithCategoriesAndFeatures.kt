/*
 * Room result type that loads one excursion together with its categories and its features through
 * two separate cross-reference tables. Both relations key off the excursion's id column, and an
 * excursion with no links gets an empty list rather than null.
 */
package com.norvilio.database.entities.relations

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

import com.norvilio.database.entities.ExcursionCategoryEntity
import com.norvilio.database.entities.ExcursionEntity
import com.norvilio.database.entities.ExcursionFeatureEntity

data class ExcursionWithCategoriesAndFeatures(
    @Embedded val excursion: ExcursionEntity,
    @Relation(parentColumn = "id", entityColumn = "categoryId", associateBy = Junction(ExcursionCategoryCrossRef::class))
    val categories: List<ExcursionCategoryEntity>,
    @Relation(parentColumn = "id", entityColumn = "featureId", associateBy = Junction(ExcursionFeatureCrossRef::class))
    val features: List<ExcursionFeatureEntity>
)
