/*
 * Resets the stored session-expired preference to false in one DataStore edit, suspending until
 * the write completes.
 */
package app.navigation3

import androidx.datastore.preferences.core.edit
import app.preferences.CommonKeys

class ObserveFlowLambda(private val viewModel: NavigationViewModel) {
    suspend operator fun invoke() {
        viewModel.dataStore.edit { preferences ->
            preferences[CommonKeys.IS_SESSION_EXPIRED] = false
        }
    }
}
