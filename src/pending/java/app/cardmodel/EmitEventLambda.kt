/*
 * Emits the RefreshEvent object on the view model's events flow.
 */
package app.cardmodel

import app.checkout2.RefreshEvent

private suspend fun ShopCheckoutViewModel.emitEvent() {
    events.emit(RefreshEvent)
}
