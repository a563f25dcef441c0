/*
 * Two display modes, list or map, and a toggle that swaps between them.
 */
package com.norvilio.excursions.ui.excursion_destinations.ui

sealed class ExcursionDisplayState {

    fun toggleDisplayState(): ExcursionDisplayState {
        // Every state other than ShowMap toggles to ShowMap.
        return if (this is ShowMap) {
            ShowList
        } else {
            ShowMap
        }
    }

    object ShowList : ExcursionDisplayState()

    object ShowMap : ExcursionDisplayState()

}
