package app.database.internal

import sqlite.SqlConnection
import java.util.ArrayList

/** Bulk insert through one of the owner's insert adapters, selected by [kind]. */
class ListInsertAction(val owner: ExcursionRelationDao, val field: ArrayList<Any?>, val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 0 inserts [field] through the features adapter, and any other value uses the
     * cross-reference adapter.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            owner.featuresAdapter.insertAll(p1 as SqlConnection, field)
            Unit
        }
        else -> {
            owner.crossRefAdapter.insertAll(p1 as SqlConnection, field)
            Unit
        }
    }
}
