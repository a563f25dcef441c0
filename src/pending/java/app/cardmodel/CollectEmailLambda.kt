/*
 * Runs a MarketingVisibilityCollector on the email and the view model's marketingVisibility, and
 * sends its output to a SwitchingFlowCollector for this view model at index 18.
 */
package app.cardmodel

import app.flow.collect.SwitchingFlowCollector
import app.marketing.consent.MarketingVisibilityCollector

private suspend fun ShopCheckoutViewModel.collectEmail(email: String) {
    MarketingVisibilityCollector(
        email = email,
        marketingVisibility = marketingVisibility,
    ).collect(
        collector = SwitchingFlowCollector(
            viewModel = this,
            index = 18
        )
    )
}
