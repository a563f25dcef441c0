package app.auth.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Simple holder for DataStore<Preferences> to keep typed deps clear.
 */
class PreferencesHolder(val dataStore: DataStore<Preferences>)
