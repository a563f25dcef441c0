/*
 * Writes false to the DataStore should-request flag, so later shouldRequestPermission calls return
 * false.
 */
package app.push

import androidx.datastore.preferences.core.edit
import app.content.getDataStore

class EditPushPrefsLambda(
    private val pushPermissionHelper: PushPermissionHelper
) {
    suspend operator fun invoke() {
        pushPermissionHelper.context.getDataStore().edit { prefs ->
            prefs[PushPermissionHelper.SHOULD_REQUEST_KEY] = false
        }
    }
}
