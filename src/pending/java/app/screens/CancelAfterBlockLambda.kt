package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Runs the block with the argument, then cancels the scope.
class CancelAfterBlockLambda(@JvmField val block: suspend (Any?) -> Any?, @JvmField val argument: Any?, @JvmField val scope: CoroutineScope) {

    suspend fun run() {
        // If block throws, cancel is never reached and the scope stays active.
        block(argument)
        scope.cancel(CancelSignal())
    }
}
