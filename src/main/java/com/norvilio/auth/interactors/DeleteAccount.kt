/*
 * Deletes the user's account on the server, then wipes local session state: cookies, the stored
 * access and refresh tokens, every database table and the files in the "cardImages" folder.
 * execute returns a cold flow that first emits a loading state, then Data or Error, then an idle
 * progress state. Local cleanup runs only if the service call returns without throwing.
 */
package com.norvilio.auth.interactors

import android.content.Context
import android.webkit.CookieManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.utils.FilesUtils
import com.norvilio.database.AlnoRioDatabase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class DeleteAccount(
    val context: Context,
    private val service: AuthService,
    val dataStore: DataStore<Preferences>,
    val alnoRioDatabase: AlnoRioDatabase
) {
    fun execute(
        clientId: String,
        token: String
    ): Flow<DataState2<Unit>> = flow {
            emit(DataState2.Loading<Unit>(progressBarState = ProgressBarState.Loading))
            // Any exception from the service call or cleanup becomes an Error and skips the
            // remaining steps; for example, if deleteAccount throws, the tokens stay stored.
            val result: DataState2<Unit> = try {
                service.deleteAccount(clientId, token)
                withContext(Dispatchers.Main) {
                    // Cookie removal is asynchronous and its callback only logs, so the flow does
                    // not wait for it.
                    CookieManager.getInstance().removeAllCookies { removed -> Timber.d("removed all cookies: $removed")}
                    dataStore.edit { preferences ->
                        preferences.remove(PreferenceKeys.ACCESS_TOKEN)
                        preferences.remove(PreferenceKeys.REFRESH_TOKEN)
                    }
                }
                // Room's clearAllTables blocks and cannot run on the main thread, so it runs on IO
                // here.
                withContext(Dispatchers.IO) {
                    alnoRioDatabase.clearAllTables()
                    FilesUtils.deleteFilesOfFolder(context, "cardImages")
                }
                DataState2.Data<Unit>(Unit)
            }
            catch (ex:Exception){
                // Cancellation is rethrown so a cancelled collector is not reported as an Error.
                if (ex is CancellationException) throw ex
                ex.printStackTrace()
                DataState2.Error<Unit>(ex)
            }
            emit(result)
            // Idle is emitted after both success and error, so the progress bar is always reset.
            emit(DataState2.Loading<Unit>(progressBarState = ProgressBarState.Idle))
    }
}
