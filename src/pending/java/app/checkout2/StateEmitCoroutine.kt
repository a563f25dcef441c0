/*
 * Each call sends the AppViewModel event to the checkout view model without suspending.
 */
package app.checkout2

import app.cardmodel.ShopCheckoutViewModel

class StateEmitCoroutine(private val viewModel: ShopCheckoutViewModel) {
    operator fun invoke() {
        viewModel.onEvent(AppViewModel)
    }
}
