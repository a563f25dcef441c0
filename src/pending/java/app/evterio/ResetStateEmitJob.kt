/*
 * Sends the Init event to the view model each time it is invoked as a function.
 */
package app.evterio

class ResetStateEmitJob(val viewModel: ExcursionViewModel) {
    suspend operator fun invoke() {
        viewModel.onEvent(Init)
    }
}
