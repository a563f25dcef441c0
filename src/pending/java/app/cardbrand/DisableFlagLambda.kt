package app.cardbrand

import kotlinx.coroutines.CoroutineScope

/**
 * Sets the view model's flag to false when run.
 */
class DisableFlagLambda(val backingExecutor: AuthScreenViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. The flag is set at once, without suspending.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        backingExecutor.flagState.value = false
    }
}
