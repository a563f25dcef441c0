/*
 * Bundles a context, API client, data store, database and client provider as public properties for
 * extension functions such as logoutFlow.
 */
package app.auth.session

import android.content.Context
import app.auth2.AuthApiClient
import app.inject.ClientProvider
import app.storage.DataStore
import com.norvilio.database.AlnoRioDatabase

class CardRepository(
    val context: Context,
    val service: AuthApiClient,
    val dataStore: DataStore,
    val alnoRioDatabase: AlnoRioDatabase,
    val provideClient: ClientProvider
)
