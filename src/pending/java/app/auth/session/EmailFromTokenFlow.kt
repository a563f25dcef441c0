package app.auth.session

import android.util.Base64
import app.logger.Logger2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.json.JSONException
import org.json.JSONObject

/**
 * Extracts the `email` claim from the JWT stored in DataStore and emits it as a [Flow].
 * Emits null if no token or invalid token.
 */
class EmailFromTokenFlow(private val preferencesHolder: PreferencesHolder) {

    operator fun invoke() = flow<String?> {

        // Reads one snapshot, so this flow emits once and ignores later token changes.
        val prefs = preferencesHolder.dataStore.data.first()
        val token = prefs[PreferenceKeys.TOKEN] ?: ""

        if (token.isEmpty()) {
            emit(null)
            return@flow
        }

        // A JWT is header.payload.signature; the claims are in the second part.
        val parts = token.split(".")
        if (parts.size <= 1) {
            emit(null)
            return@flow
        }

        // Decode the JWT payload (Base64 URL-safe)
        val decodedBytes = Base64.decode(parts[1], Base64.URL_SAFE)
        val json = String(decodedBytes, Charsets.UTF_8)

        try {
            val claims = JSONObject(json)
            // optString yields an empty string, not null, when the claim is absent.
            val emailClaim: String? = claims.optString("email")
            emit(emailClaim)
        } catch (e: JSONException) {
            Logger2.log(e)
            emit(null)
        }
    }
}
