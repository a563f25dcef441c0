/*
 * Clears all WebView cookies, then removes both session keys from the stored preferences.
 */
package app.auth.session

import android.webkit.CookieManager
import androidx.datastore.preferences.core.edit

class ClearSessionAction(private val repository: CardRepository) {

    suspend operator fun invoke() {
        // This call returns at once, so the preference edit below does not wait for its callback.
        CookieManager.getInstance().removeAllCookies(CookieClearer())
        repository.dataStore.edit { preferences ->
            preferences.remove(SessionKeys.primaryKey)
            preferences.remove(SessionKeys.secondaryKey)
        }
    }
}
