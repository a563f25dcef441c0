/*
 * Room join table pairing id with featureId, with each pair stored once under the composite key.
 */
package com.norvilio.database.entities.relations

import androidx.room.Entity
import androidx.room.Index

@Entity(tableName = "featureCrossRef", primaryKeys = ["id", "featureId"], indices = [Index("featureId")])
data class ExcursionFeatureCrossRef(val id: Int, val featureId: Int) {
}
