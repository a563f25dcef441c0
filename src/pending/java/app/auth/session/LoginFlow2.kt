/*
 * Deletes the account on the server with the given credentials, then wipes local state: cookies,
 * stored tokens, all database tables and saved card images. Callers see loading, then data or
 * error, then Idle.
 */
package app.auth.session

import android.webkit.CookieManager
import androidx.datastore.preferences.core.edit
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class LoginFlow2(
    private val deps: AppDependencies,
    private val username: String,
    private val password: String
) {
    operator fun invoke() = flow<ResultState> {
        try {

            emit(LoadingResult(LoadingState.Visible))
            // If this throws, no local data is cleared and the error is emitted.
            deps.service.deleteAccount(username, password )

            withContext(Dispatchers.Main) {
                val cm = CookieManager.getInstance()
                cm.removeAllCookies(CookieClearer())
                deps.dataStore.edit { prefs ->
                    prefs.remove(PreferenceKeys.TOKEN)
                    prefs.remove(PreferenceKeys.REFRESH_TOKEN)
                }
            }

            withContext(Dispatchers.IO) {
                deps.alnoRioDatabase.clearAllTables()
                val cardPath = File(deps.context.filesDir.absolutePath,"cardImages")
                if (cardPath.exists() && cardPath.isDirectory) {
                    // Only files directly inside cardImages are deleted; subdirectories with
                    // contents stay, and failed deletes are ignored.
                    cardPath.listFiles()?.forEach { file ->
                        file.delete()
                    }
                }
            }

            emit(DataResult(Unit))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        } finally {
            // Runs after both success and error, so observers can hide the loading indicator.
            emit(LoadingResult(Idle))
        }
    }
}
