/*
 * Keeps migration entries in a single LinkedHashMap whose values take one of two shapes.
 * addMigrations stores wrapped inline content under a string id, and addMigration groups ViewState
 * migrations under their start version in a TreeMap keyed by end version. The constructor's kind
 * only sets the iteration order: 3 gives access order, and any other value gives insertion order.
 */
package app.cardbrand

import android.util.Log
import content.InlineContent
import layout.PlaceholderSize
import migration.ViewState
import runtime.MigrationRunLambda
import wrapper.ContentWrapper
import java.util.LinkedHashMap
import java.util.TreeMap

/**
 * Holds keyed entries: inline content by id, or migrations grouped by their start version.
 */
class MigrationContainer(kind: Int) {
    /**
     * Either id --> inline content, or start version --> (end version --> migration).
     */
    val migrations: LinkedHashMap<Any, Any> = when (kind) {
        1 -> LinkedHashMap()
        2 -> LinkedHashMap()
        // Access-ordered map.
        3 -> LinkedHashMap(0, 0.75f, true)
        else -> LinkedHashMap()
    }

    /**
     * Stores under id, so a second call with the same id replaces the earlier entry without any
     * warning.
     */
    fun addMigrations(id: String, startVersion: Long, endValue: Long, endVersion: Int, migration: MigrationRunLambda) {
        // PlaceholderSize takes the end version first, then the start version and the end value.
        val entry = PlaceholderSize(endVersion, startVersion, endValue)
        val wrapper = ContentWrapper(migration, 0)
        migrations[id] =
            InlineContent(entry, MigrationRunLambda(true, -905386904, wrapper))
    }

    fun addMigration(migration: ViewState) {
        // The first migration for a start version creates its TreeMap, and later ones with that
        // start version reuse it.
        var targetMap = migrations[migration.startVersion]
        if (targetMap == null) {
            // A TreeMap keeps end versions in ascending order, so iteration from a start version
            // visits the nearest target first.
            targetMap = TreeMap<Int, ViewState>()
            migrations[migration.startVersion] = targetMap
        }
        @Suppress("UNCHECKED_CAST")
        val versionMap = targetMap as TreeMap<Int, ViewState>
        // A repeat end version for the same start version logs a warning under the ROOM tag, and
        // the put below keeps the newer one. For example, adding 1→2 twice leaves only the second
        // migration.
        if (versionMap.containsKey(migration.endVersion)) {
            Log.w(
                "ROOM",
                "Overriding migration " + versionMap.get(migration.endVersion).toString() + " with " + migration
            )
        }
        versionMap.put(migration.endVersion, migration)
    }
}
