/*
 * Reads the stored access token once and emits the "email" field of its JSON payload, or null when
 * there is no token, it has no payload part, or the payload is not valid JSON.
 */
package com.norvilio.auth.interactors

import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class GetLoggedInUserEmail(
    private val dataStore: DataStore<Preferences>
) {

    fun execute(): Flow<String?> = flow {
        // first() takes one snapshot, so later token changes are not seen by this flow.
        val preferences = dataStore.data.first()
        val accessToken = preferences[PreferenceKeys.ACCESS_TOKEN] ?: ""
        if (accessToken.isEmpty()) {
            emit(null)
            return@flow
        }
        // A token without a dot, e.g. "abc", splits into one part and has no payload.
        if (accessToken.split(".").size <= 1) {
            emit(null)
            return@flow
        }
        // The second dot-separated part of the access token holds the JSON payload
        val encodedData = Base64.decode(accessToken.split(".")[1], Base64.URL_SAFE)
        val decodedData = String(encodedData, Charsets.UTF_8)
        try {
            val user = JSONObject(decodedData)
            // optString yields an empty string, not null, when the key is missing.
            emit(user.optString("email"))
        } catch (ex: JSONException) {
            Timber.e(ex)
            emit(null)
        }
    }

}
