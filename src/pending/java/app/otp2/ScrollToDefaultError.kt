/*
 * Emits a scroll request aimed at the AGB error field.
 */
package app.otp2

suspend fun scrollToDefaultError(viewModel: AuthScreenViewModelImpl) {
    viewModel.events.emit(ScrollToError(ErrorField.AGB))
}
