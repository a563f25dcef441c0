/*
 * Loads many-to-many relations for excursion rows. Each populate method takes a map from junction
 * id to a mutable list. It queries the cross-reference table joined to its target table for every
 * id in the map, then appends one entity per matched row to the list under that row's key.
 * Oversized key sets are handed to d_2.H with a callback that reenters the same method. The two
 * suspend write methods instead pass an action object and the stored database to l.T.
 */
package app.database.internal

import C4.d_2
import D2.a_2
import O5.l0_2
import app.dragdrop.MultiActionLambda
import app.linkstate.ClearAllAction
import com.norvilio.database.entities.ExcursionCategoryEntity
import com.norvilio.database.entities.ExcursionFeatureEntity
import com.norvilio.database.entities.AlnoRioEntity
import v.s_2
import v2.F_2
import zg.l

/**
 * The database is used only by the suspend write methods; the populate methods work on the
 * connection their caller supplies.
 */
internal class ExcursionRelationDao(private val database: F_2) {

    /**
     * The six adapters differ only in the integer passed to ExcursionEntityAdapter, and none of
     * them is read inside this class.
     */
    val categoriesAdapter = ExcursionEntityAdapter(0)
    val featuresAdapter = ExcursionEntityAdapter(1)
    val crossRefAdapter = ExcursionEntityAdapter(2)
    val alnoRioAdapter = ExcursionEntityAdapter(3)
    val featureCrossRefAdapter = ExcursionEntityAdapter(4)

    val deletionAdapter = ExcursionEntityAdapter(5)

    fun populateCategories(connection: a_2, junctions: s_2<MutableList<ExcursionCategoryEntity>>) {
        // An empty key map returns at once, which also keeps an empty IN () list out of the
        // generated SQL.
        if (junctions.g() == 0) {
            return
        }
        // Large key sets are fetched in batches
        if (junctions.g() > 999) {
            // The callback calls this method again for each map it receives, so each of those maps
            // goes through the same empty and size checks.
            d_2.H(junctions) { map ->
                populateCategories(connection, map)
            }
            return
        }
        val sql = buildString {
            // The junction id is selected last, as column 4, after entity columns 0 to 3, so each
            // row can be matched back to a key in the caller's map.
            append("SELECT `categories`.`categoryId` AS `categoryId`,`categories`.`title` AS `title`,`categories`.`idType` AS `idType`,`categories`.`color` AS `color`,_junction.`id` FROM `categoryCrossRef` AS _junction INNER JOIN `categories` ON (_junction.`categoryId` = `categories`.`categoryId`) WHERE _junction.`id` IN (")
            l0_2.j(junctions.g(), this)
            append(")")
        }
        val statement = connection.s0(sql)
        // Parameters are numbered from 1 while keys are read from position 0, so key idx fills
        // placeholder idx + 1; for three keys, positions 0, 1 and 2 fill placeholders 1, 2 and 3.
        var index = 1
        for (idx in 0 until junctions.g()) {
            statement.d(index, junctions.d(idx))
            index++
        }
        // The finally block closes the statement even when reading a row throws.
        try {
            while (statement.n0()) {
                val relationKey = statement.B(4);
                // Rows whose junction id has no list in the map are skipped, not given a new list;
                // a key that matches several rows gets one entity appended per row.
                val values = junctions.b(relationKey)
                if (values != null) {
                    values.add(
                        ExcursionCategoryEntity(
                            categoryId = statement.B(0).toInt(),
                            title = statement.V(1),
                            idType = statement.V(2),
                            color = statement.V(3),
                        )
                    )
                }
            }
        } finally {
            statement.close()
        }
    }
    /**
     * Follows the same flow as populateCategories, but against the featureCrossRef and features
     * tables.
     */
    fun populateFeatures(connection: a_2, junctions: s_2<MutableList<ExcursionFeatureEntity>>) {
        if (junctions.g() == 0) {
            return
        }
        // Large key sets are fetched in batches
        if (junctions.g() > 999) {
            d_2.H(junctions) { map ->
                populateFeatures(connection, map)
            }
            return
        }
        val sql = buildString {
            append("SELECT `features`.`featureId` AS `featureId`,`features`.`title` AS `title`,`features`.`idType` AS `idType`,`features`.`color` AS `color`,_junction.`id` FROM `featureCrossRef` AS _junction INNER JOIN `features` ON (_junction.`featureId` = `features`.`featureId`) WHERE _junction.`id` IN (")
            l0_2.j(junctions.g(), this)
            append(")")
        }
        val statement = connection.s0(sql)
        var index = 1
        for (idx in 0 until junctions.g()) {
            statement.d(index, junctions.d(idx))
            index++
        }
        try {
            while (statement.n0()) {
                val relationKey = statement.B(4);
                val values = junctions.b(relationKey)
                if (values != null) {
                    values.add(
                        ExcursionFeatureEntity(
                            featureId = statement.B(0).toInt(),
                            title = statement.V(1),
                            idType = statement.V(2),
                            color = statement.V(3),
                        )
                    )
                }
            }
        } finally {
            statement.close()
        }
    }

    /**
     * Passes ClearAllAction(5) and the database to l.T with the flags false and true, and suspends
     * until that call returns.
     */
    suspend fun clearAll() {
        l.T(ClearAllAction(5), database, false, true)
    }

    /**
     * The action gets code 18, this DAO and the card, so it can reach the public adapters declared
     * above.
     */
    suspend fun insertAlnoRio(card: AlnoRioEntity) {
        l.T(MultiActionLambda(18, this, card), database, false, true)
    }
}
