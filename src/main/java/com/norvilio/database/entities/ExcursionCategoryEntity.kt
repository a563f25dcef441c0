/*
 * Row of the categories table keyed by categoryId, linked to excursions through a category
 * cross-reference.
 */
package com.norvilio.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "categories")
data class ExcursionCategoryEntity(
    @PrimaryKey val categoryId: Int,
    val title: String,
    val idType: String,
    val color: String,
    val showInCategorySelection: Boolean,
)
