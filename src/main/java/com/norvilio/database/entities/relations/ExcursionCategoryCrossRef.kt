/*
 * Room join table pairing id with categoryId; the composite key stores each pair once.
 */
package com.norvilio.database.entities.relations

import androidx.room.Entity
import androidx.room.Index

@Entity(tableName = "categoryCrossRef", primaryKeys = ["id", "categoryId"], indices = [Index("categoryId")])
data class ExcursionCategoryCrossRef (val id: Int, val categoryId : Int)
