/*
 * Holds the live network status for an Application, plus a separate state value that starts as
 * DISCONNECTED.
 */
package network

import android.app.Application
import app.state.StateFactory
import app.content.DefaultFilter

class NetworkStateHolder(application: Application) {

    @JvmField
    val networkStatus = NetworkStatusLiveData(application)

    @JvmField
    val _state = StateFactory.mutableStateOf(DefaultFilter.DISCONNECTED)
}
