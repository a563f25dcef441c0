/*
 * Calling invoke disposes the held DensityLocal through a cast to DisposableHandle; a null value
 * does nothing.
 */
package app.selmenix.ui

import runtime.DensityLocal
import runtime.DisposableHandle

class CancelActionLambda(
    private val action: DensityLocal?,
) {
    suspend fun invoke() {
        val modifier = action
        if (modifier != null) {
            (modifier as DisposableHandle).dispose()
        }
    }
}
