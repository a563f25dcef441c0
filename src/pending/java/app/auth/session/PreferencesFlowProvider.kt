package app.auth.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.flow.collect.MappingFlow

/**
 * Exposes a MappingFlow over the DataStore's preferences.
 */
class PreferencesFlowProvider(private val dataStore: DataStore<Preferences>) {
    /**
     * Each call wraps the same data flow in a new MappingFlow.
     */
    fun observe(): MappingFlow = MappingFlow(dataStore.data, 8)
}
