/*
 * Sealed set of saved-excursions screen events; the object events carry no data, while the
 * data-class events carry the new network state or the excursion to remove.
 */
package com.norvilio.excursions.ui.saved_excursions.ui

import com.norvilio.core.NetworkState
import com.norvilio.excursions.domain.Excursion

sealed class EvteRioEvents {
    object GetFavorites: EvteRioEvents()
    /**
     * Targets the head of errorQueue in EvteRioDataState.
     */
    object OnRemoveHeadFromQueue: EvteRioEvents()
    data class OnNetworkStateChanged(val networkState: NetworkState): EvteRioEvents()
    data class OnRemoveClicked(val excursion: Excursion): EvteRioEvents()
}
