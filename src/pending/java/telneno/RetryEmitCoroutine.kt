/*
 * Sends ErrorCleared as a one-off event on the view model's events.
 */
package telneno

internal suspend fun retryEmitCoroutine(
    viewModel: TelneNoViewModel,
) {
    viewModel.mutableEvents.emit(ErrorCleared)
}
