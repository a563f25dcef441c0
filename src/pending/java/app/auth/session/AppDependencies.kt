package app.auth.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.auth2.AuthApiClient
import com.norvilio.database.AlnoRioDatabase

/**
 * App-specific dependency container (context, services, DB, DataStore).
 */
class AppDependencies(
    val context: Context,
    val service: AuthApiClient,
    val dataStore: DataStore<Preferences>,
    val alnoRioDatabase: AlnoRioDatabase
)
