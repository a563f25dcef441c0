/*
 * Singleton bridge that copies ConnectionLiveData updates into a Compose MutableState.
 * networkState stays NotConnected until some lifecycle owner is registered and reaches at least
 * the started state.
 */
package com.norvilio.core.connectivity

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import com.norvilio.core.NetworkState
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ConnectionManager @Inject constructor(
    application: Application,
) {
    val networkState: MutableState<NetworkState> = mutableStateOf(NetworkState.NotConnected)
    private val connectionLiveData = ConnectionLiveData(application)

    fun registerConnectionObserver(lifecycleOwner: LifecycleOwner) {
        connectionLiveData.observe(lifecycleOwner) { state ->
            Timber.d("connection state changed: $state")
            // Null states are skipped, so the last known value stays in place.
            state?.let { networkState.value = it }
        }
    }

    fun unregisterConnectionObserver(lifecycleOwner: LifecycleOwner) {
        // This removes every observer attached for this owner, not only the one added above.
        connectionLiveData.removeObservers(lifecycleOwner)
    }
}
