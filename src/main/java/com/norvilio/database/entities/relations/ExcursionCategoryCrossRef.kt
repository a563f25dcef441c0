package com.norvilio.database.entities.relations

/**
 * Pairs id with categoryId; data-class equality and hashCode use both values.
 */
data class ExcursionCategoryCrossRef (val id: Int, val categoryId : Int)
