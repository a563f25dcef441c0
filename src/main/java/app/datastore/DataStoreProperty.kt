package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * Creates a new [DataStore] instance lazily the first time [getValue] is called. This ensures that
 * the [DataStore] for this [Context] receiver is not created more than once.
 *
 * @property name The name of the [DataStore] file.
 * @property corruptionHandler The corruption handler to set. When the data source is corrupt this
 * handler is called in order to re-initialize the data source.
 * @property produceMigrations The data migrations. List of migrations to apply to the existing
 * SharedPreferences file to move to DataStorage. This can also be used to upgrade the DataStore
 * from older versions.
 * @property scope The coroutine scope in which IO operations and transform functions will execute.
 */
class DataStoreProperty(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    /**
     * Cached data store instance.
     */
    @Volatile
    private var cachedDataStore: DataStore<Preferences>? = null

    /**
     * Lock object for synchronization.
     */
    private val lock = Any()

    /**
     * Returns the [DataStore] instance for the given [Context].
     *
     * @param thisRef The [Context] instance.
     * @param property The [KProperty] representing this property.
     * @return The [DataStore] instance.
     */
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // The volatile field is read without locking once set. The first store created is reused
        // for every later Context receiver.
        return cachedDataStore ?: synchronized(lock) {
            // Checked again under the lock because another thread may have created the store after
            // the unlocked read. DataStore does not allow two active instances on one file.
            if (cachedDataStore == null) {
                // The application context is captured so the cached store does not hold on to the
                // first caller's context, such as an activity.
                val applicationContext = thisRef.applicationContext
                cachedDataStore = PreferenceDataStoreFactory.create(
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(applicationContext),
                    scope = scope,
                    produceFile = { applicationContext.preferencesDataStoreFile(name) }
                )
            }
            // Non-null here because it was set just above or by an earlier holder of the lock.
            cachedDataStore!!
        }
    }
}
