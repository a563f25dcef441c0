/*
 * Reads the first token value once, then emits Close on the view model's events if a token exists,
 * otherwise Result(true).
 */
package app.cart.ui

import kotlinx.coroutines.flow.first

internal class EmitCartStatusLambda(
    private val viewModel: RedeemVoucherViewModel
) {
    suspend operator fun invoke() {
        if (viewModel.getToken.tokenFlow().first() != null) {
            viewModel.eventFlow.emit(Close)
        } else {
            viewModel.eventFlow.emit(Result(true))
        }
    }
}
