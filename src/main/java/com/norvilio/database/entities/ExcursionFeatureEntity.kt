/*
 * Features table row keyed by featureId, linked to excursions by cross-reference.
 */
package com.norvilio.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "features")
data class ExcursionFeatureEntity(
    @PrimaryKey val featureId: Int,
    val title: String,
    val idType: String,
    val color: String,

)
