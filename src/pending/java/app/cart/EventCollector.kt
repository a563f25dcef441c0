/*
 * Feeds the card processor's results flow into a SwitchingFlowCollector and suspends until
 * collection ends.
 */
package app.cart

import app.flow.collect.SwitchingFlowCollector

class EventCollector(private val viewModel: RenewCardViewModel) {
    suspend fun collect() {
        viewModel.cardProcessor.results.collect(SwitchingFlowCollector(viewModel, 25))
    }
}
