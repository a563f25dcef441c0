/*
 * Waits up to a time limit for the cache to hold a value, returning it as a success, or as a
 * failure with the factory's message once the limit passes.
 */
package data.cache

import messages.ErrorTextFactory
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration

object TimeoutUtils {
    suspend fun runWithTimeout(
        cache: InMemoryCache,
        timeout: Duration,
        fallbackMessage: ErrorTextFactory
    ): Result<Any?> {
        val result = withTimeoutOrNull(timeout) {
            cache.awaitState()
        }
        // awaitState never returns null, so null here means only that the timeout expired.
        return if (result != null) {
            Result.success(result)
        } else {
            Result.failure(
                exception = IllegalStateException(
                    fallbackMessage()
                )
            )
        }
    }
}
