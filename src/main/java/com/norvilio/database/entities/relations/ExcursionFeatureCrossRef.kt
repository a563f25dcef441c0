package com.norvilio.database.entities.relations

/**
 * Pairs id with featureId; two instances holding the same pair are equal.
 */
data class ExcursionFeatureCrossRef(val id: Int, val featureId: Int) {
}
