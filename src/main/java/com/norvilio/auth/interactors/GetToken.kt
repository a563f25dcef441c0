/*
 * Turns each preferences snapshot from the DataStore into a TokenInfo, or null when the pair is
 * incomplete or reading fails. The returned flow emits again whenever the stored preferences
 * change.
 */
package com.norvilio.auth.interactors

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.norvilio.auth.domain.TokenInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.io.IOException

class GetToken(
    private val dataStore: DataStore<Preferences>,
) {
    fun execute(): Flow<TokenInfo?> = dataStore.data.map { preferences ->
        try {
            val accessToken = preferences[PreferenceKeys.ACCESS_TOKEN]
            val refreshToken = preferences[PreferenceKeys.REFRESH_TOKEN]
            // Only whether each token exists is logged, never the token value.
            Timber.d("accessToken present: ${accessToken != null}")
            Timber.d("refreshToken present: ${refreshToken != null}")
            // Both tokens must be present. An access token without a refresh token yields null, as
            // does the reverse.
            if (accessToken != null && refreshToken != null) {
                TokenInfo(
                    accessToken = accessToken,
                    refreshToken = refreshToken
                )
            } else {
                null
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
            null
        }
    }
}
