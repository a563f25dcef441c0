/*
 * Publishes whether any internet-capable network is tracked, as a NetworkState LiveData. While the
 * LiveData has active observers, it keeps a set of networks seeded from the active network in
 * onActive. A ConnectivityManager callback registered for internet-capable networks then updates
 * the set. Each event posts Connected when the set is non-empty and NotConnected otherwise.
 * onInactive unregisters the callback, so it relies on onActive having assigned it first.
 */
package com.norvilio.core.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import com.norvilio.core.NetworkState
import timber.log.Timber

class ConnectionLiveData(context: Context) : LiveData<NetworkState>() {
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Networks currently counted as having internet; being a set, a repeated onAvailable for the
     * same network leaves one entry.
     */
    private val validNetworks: MutableSet<Network> = HashSet()
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    private fun checkValidNetworks() {
        // postValue is used because callbacks arrive off the main thread; for example, with two
        // tracked networks and one lost, size is 1, so Connected is posted.
        postValue(if (validNetworks.size > 0) NetworkState.Connected else NetworkState.NotConnected)
    }

    // Capabilities are null if the network is already gone, which counts as no internet.
    private fun hasInternet(network: Network) =
        cm.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    override fun onActive() {
        super.onActive()
        Timber.d("onActive")
        // Networks lost while unregistered sent no callback, so the set restarts from the active
        // network; the callbacks registered below add any others.
        validNetworks.clear()
        cm.activeNetwork?.takeIf { hasInternet(it) }?.let { validNetworks.add(it) }
        checkValidNetworks()
        // A new callback object is stored on each activation, and that same object is the one
        // onInactive unregisters.
        networkCallback = createNetworkCallback()
        val networkRequest = NetworkRequest
            .Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        cm.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        Timber.d("onInactive")
        // LiveData calls onInactive only after onActive, so the lateinit callback is assigned by
        // this point.
        cm.unregisterNetworkCallback(networkCallback)
    }

    private fun createNetworkCallback() = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Timber.d("onAvailable: $network")
            // A network already gone counts as no internet and is dropped from the set.
            if (hasInternet(network)) {
                validNetworks.add(network)
            } else {
                validNetworks.remove(network)
            }
            checkValidNetworks()
        }

        override fun onUnavailable() {
            super.onUnavailable()
            Timber.d("onUnavailable")
            // The set is untouched here, so this only re-posts the current state.
            checkValidNetworks()
        }

        override fun onLost(network: Network) {
            Timber.d("onLost: $network")
            validNetworks.remove(network)
            checkValidNetworks()
        }

        override fun onCapabilitiesChanged(
            network: Network, networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            Timber.d("onCapabilitiesChanged: $network")
            // Capability changes do not re-run hasInternet or alter the set; only the current
            // state is re-posted.
            checkValidNetworks()
        }
    }
}
