/*
 * Waits 3000 ms, then passes LocationInteractor to the callback; cancelling during the wait skips
 * the callback.
 */
package app.checkout2

import kotlinx.coroutines.delay

class DelayedInvokeCoroutine(private val callback: (LocationInteractor) -> Unit) {
    suspend operator fun invoke() {
        delay(3000)
        callback(LocationInteractor)
    }
}
