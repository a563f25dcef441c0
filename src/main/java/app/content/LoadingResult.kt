/*
 * Carries a progress bar state as a ResultState case, printed as Loading(...).
 */
package app.content

data class LoadingResult(
    val progressBarState: ProgressBarState,
) : ResultState() {
    override fun toString(): String = "Loading(progressBarState=$progressBarState)"
}
