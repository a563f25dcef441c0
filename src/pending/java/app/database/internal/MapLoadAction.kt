package app.database.internal

import collection.ResultMap
import sqlite.SqlConnection

/** Fills a result map through the owner, selected by [kind]. */
class MapLoadAction(val owner: ExcursionRelationDao, val field: SqlConnection, val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 0 loads features and any other kind loads categories. Both use the captured connection
     * [field], while [p1] is the map.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            owner.populateFeatures(field, p1 as ResultMap)
            Unit
        }
        else -> {
            owner.populateCategories(field, p1 as ResultMap)
            Unit
        }
    }
}
