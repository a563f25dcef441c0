/*
 * Stores an access and refresh token pair in a Preferences DataStore, logs afterwards, and prints
 * and swallows any failure so callers never see an exception.
 */
package app.auth.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.logger.Logger2
import com.norvilio.auth.domain.TokenInfo

class SaveTokensUseCase(private val dataStore: DataStore<Preferences>) {

     suspend fun saveTokens(info: TokenInfo) {
        try {

            // Both tokens are written in a single edit block, so the DataStore commits them
            // together rather than updating only one.
            dataStore.edit {
              it[accessTokenKey] = info.accessToken
            it[refreshTokenKey] = info.refreshToken

            }

             Logger2.log()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
