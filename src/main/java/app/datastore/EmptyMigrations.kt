package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

/**
 * Produces an empty list of data migrations for the [DataStore].
 */
object EmptyMigrations : (Context) -> List<DataMigration<Preferences>> {
    /**
     * Ignores the context and always returns no migrations, so stored data is never converted.
     */
    override fun invoke(context: Context): List<DataMigration<Preferences>> = emptyList()
}
