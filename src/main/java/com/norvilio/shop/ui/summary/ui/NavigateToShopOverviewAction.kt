/*
 * Wraps navigateToShopOverview as a no-argument action that just calls it.
 */
package com.norvilio.shop.ui.summary.ui

internal class NavigateToShopOverviewAction(
    private val navigateToShopOverview: () -> Unit
) : () -> Unit {

    override fun invoke() {
        navigateToShopOverview()
    }
}
