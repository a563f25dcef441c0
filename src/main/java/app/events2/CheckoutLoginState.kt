/*
 * Holds the checkout login screen's state, a single progress-bar state, with equality and hashing
 * based only on that progress-bar state.
 */
package app.events2

import app.content.ProgressBarState

class ShopCheckoutLoginScreenDataState(
    val progressBarState: ProgressBarState,
) {
    /**
     * Two states with equal progress-bar states compare equal, so a StateFlow holding this type
     * treats such a new instance as unchanged and does not re-emit it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ShopCheckoutLoginScreenDataState) {
            return false
        }

        if (progressBarState != other.progressBarState) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return progressBarState.hashCode()
    }

    override fun toString(): String {
        return "ShopCheckoutLoginScreenDataState(" +
                "progressBarState=$progressBarState" +
            ")"
    }
}
