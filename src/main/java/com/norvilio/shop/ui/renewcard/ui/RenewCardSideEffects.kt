package com.norvilio.shop.ui.renewcard.ui

/**
 * One-shot UI actions of the renew card screen.
 */
sealed class RenewCardSideEffects {
    /**
     * Being a data class, two effects with the same index compare equal.
     */
    data class ScrollToRenewItem(val index: Int) : RenewCardSideEffects()
}
