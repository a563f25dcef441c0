/*
 * Runs a block in its own coroutine scope, turns any exception into a failed Result and, when a
 * handler exists, passes that exception to it before returning.
 */
package data.cache

import scope.ScopeBlock
import app.linkstate.ReferenceDispatcher
import kotlinx.coroutines.coroutineScope

class CoroutineScopeRunner(
    private val block: ScopeBlock,
    private val onError: ReferenceDispatcher?
) {
    suspend fun run(): Result<Any?> {
        val outcome = runCatching {
            coroutineScope { block(this) }
        }

        // With a null handler, failures are only returned and not reported.
        outcome.exceptionOrNull()?.let { throwable ->
            onError?.let { handler ->
                handler(throwable)
            }
        }
        return outcome
    }
}
