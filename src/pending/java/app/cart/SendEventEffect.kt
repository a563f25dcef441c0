/*
 * Forwards the ScreenOpened event to the view model's onEvent.
 */
package app.cart

suspend fun sendScreenOpened(viewModel: RenewCardViewModel) {
    viewModel.onEvent(ScreenOpened)
}
