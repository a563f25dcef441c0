package app.splash

import kotlinx.coroutines.delay

class DelayedInvoke(private val action: () -> Unit) {
    /**
     * This function is a Kotlin suspend function that delays the execution for 2000 milliseconds
     * and then executes the [action] passed to the class constructor. It uses the [delay] function to suspend
     * the execution of the coroutine for the specified amount of time.
     */
    suspend fun run() {
        // Cancelling the calling coroutine during this wait means action is never invoked.
        delay(2000)
        action()
    }
}
