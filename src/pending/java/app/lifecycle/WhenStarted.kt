/*
 * Returns at once when the lifecycle is at least STARTED; otherwise suspends with a
 * StartedObserver holding the continuation, and removes that observer however the wait ends.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Lifecycle.whenStarted(){
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return
    var lifeCycleObserver : LifecycleObserver? = null
    try {
        suspendCancellableCoroutine { continuation ->
            StartedObserver(continuation).also {
                lifeCycleObserver = it
                addObserver(it)
            }
        }
    }finally {
        // Runs on resume, failure or cancellation; stays null if no observer was added.
        lifeCycleObserver?.let { removeObserver(it) }
    }
}
