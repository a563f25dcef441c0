/*
 * Reports CONNECTED or DISCONNECTED by watching internet-capable networks, but only while the
 * LiveData has active observers. onActive registers a type-0 NetworkCallbackAdapter, which keeps
 * activeNetworks current and calls postStatus. onInactive unregisters that same callback.
 */
package network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import app.logging.LogTree
import app.content.DefaultFilter

class NetworkStatusLiveData(context: Application) : LiveData<DefaultFilter>() {

    /**
     * Replaced on each onActive and read by onInactive, so the unregister call gets the instance
     * that was registered.
     */
    lateinit var networkCallback: NetworkCallbackAdapter

    @JvmField
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Holds the networks last reported with internet. Only the set's size decides the posted
     * status.
     */
    @JvmField
    val activeNetworks = hashSetOf<Network>()

    companion object {

        @JvmStatic
        fun postStatus(networkStatusLiveData: NetworkStatusLiveData) {

            // postValue may be called from any thread, which suits connectivity callbacks. One
            // remaining network is enough for CONNECTED.
            if (networkStatusLiveData.activeNetworks.size > 0) {

                networkStatusLiveData.postValue(DefaultFilter.CONNECTED)
            } else {

                networkStatusLiveData.postValue(DefaultFilter.DISCONNECTED)
            }
        }
    }

    override fun onActive() {
        super.onActive()

        LogTree.debug()
        networkCallback = NetworkCallbackAdapter(this, 0)

        // The request matches only networks that have NET_CAPABILITY_INTERNET.
        val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
    }

    override fun onInactive() {
        super.onInactive()

        LogTree.debug()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
