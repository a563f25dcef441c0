/*
 * Carries a progress bar state as a LoadResult case, printed as Loading(...).
 */
package app.content

data class LoadingState2(
    val progressBarState: ProgressBarState
): LoadResult() {
    override fun toString(): String = "Loading(progressBarState=$progressBarState)"
}
