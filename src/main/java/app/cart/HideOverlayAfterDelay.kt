/*
 * After a 3000 ms delay, this clears the overlay flag; cancelling the coroutine before then leaves
 * the flag unchanged.
 */
package app.cart

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun hideOverlayAfterDelay(showOverlay: MutableState<Boolean>) {
    delay(3000)
    showOverlay.value = false
}
