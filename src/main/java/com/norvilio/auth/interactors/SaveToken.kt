/*
 * Writes both tokens to the preferences DataStore in a single edit, so they are stored together or
 * not at all.
 */
package com.norvilio.auth.interactors

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.norvilio.auth.domain.TokenInfo
import timber.log.Timber

class SaveToken(
    private val dataStore: DataStore<Preferences>
) {

    suspend fun execute(tokenInfo: TokenInfo) {
        try {
            dataStore.edit { settings ->
                settings[PreferenceKeys.ACCESS_TOKEN] = tokenInfo.accessToken
                settings[PreferenceKeys.REFRESH_TOKEN] = tokenInfo.refreshToken
            }
            Timber.d("we are storing")
        } catch (e: Exception) {
            // Failures are only printed, so callers never learn that the save did not happen.
            e.printStackTrace()
        }

    }
}
