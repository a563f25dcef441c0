/*
 * Suspends until viewModel.reload() completes; any error from reload propagates.
 */
package checkout.ui

suspend fun resumeSuspendLambda(viewModel: SheetViewModel) {
    viewModel.reload()
}
