/*
 * Routes ConnectivityManager callbacks to an owner whose kind is chosen by the type code given at
 * construction: 0 treats it as NetworkStatusLiveData, 1 as NetworkStateTracker, and the rest as
 * CardSubmission. For type 0, each event updates the owner's activeNetworks set where needed and
 * then reposts the status. Type 1 rereads the whole state from the owner's manager. CardSubmission
 * is passed the network and whether it is now up. The owner is cast on each call, so owner and
 * type must agree.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.connectivity.NetworkStateTracker
import app.connectivity.ResultMap
import app.content.CardSubmission
import app.logging.LogTree
import app.logger.Logger2
import java.util.Objects

class NetworkCallbackAdapter(
    @JvmField val owner: Any,
    @JvmField val type: Int
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (type) {

            0 -> {

                Objects.toString(network)
                LogTree.debug()
                // getNetworkCapabilities can return null, which counts as no internet, so the
                // network is removed rather than added.
                val networkCapabilities = (owner as NetworkStatusLiveData).connectivityManager.getNetworkCapabilities(network)
                val hasInternet = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                if (hasInternet) {

                    owner.activeNetworks.add(network)
                } else {

                    owner.activeNetworks.remove(network)
                }
                NetworkStatusLiveData.postStatus(owner)
            }
            // Type 1 has no branch here and falls to the platform default.
            2 -> CardSubmission.updateNetwork(owner as CardSubmission, network, true)
            else -> super.onAvailable(network)
        }
    }

    /**
     * Any type other than 0 and 1 is treated as a CardSubmission here, while onAvailable does this
     * only for type 2.
     */
    override fun onLost(network: Network) {
        when (type) {

            0 -> {

                Objects.toString(network)
                LogTree.debug()
                (owner as NetworkStatusLiveData).activeNetworks.remove(network)
                NetworkStatusLiveData.postStatus(owner)
            }
            1 -> {

                Logger2.get().debug(ResultMap.tag, "Network connection lost")
                (owner as NetworkStateTracker).setState(ResultMap.readState(owner.manager))
            }
            else -> CardSubmission.updateNetwork(owner as CardSubmission, network, false)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (type) {

            0 -> {

                // The set is not rechecked for NET_CAPABILITY_INTERNET here, so activeNetworks
                // keeps what onAvailable decided and only the status is posted again.
                super.onCapabilitiesChanged(network, networkCapabilities)
                Objects.toString(network)
                LogTree.debug()
                NetworkStatusLiveData.postStatus(owner as NetworkStatusLiveData)
            }
            1 -> {

                Logger2.get().debug(ResultMap.tag, "Network capabilities changed: $networkCapabilities")
                (owner as NetworkStateTracker).setState(ResultMap.readState(owner.manager))
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onUnavailable() {
        when (type) {

            0 -> {

                // Only type 0 reacts, and it reposts from the set as it stands.
                super.onUnavailable()
                LogTree.debug()
                NetworkStatusLiveData.postStatus(owner as NetworkStatusLiveData)
            }
            else -> super.onUnavailable()
        }
    }
}
