/*
 * An empty suspending CoroutineScope lambda that does nothing when invoked.
 */
package app.auth.event

import kotlinx.coroutines.CoroutineScope

val noOpSuspendLambda: suspend CoroutineScope.() -> Unit = {}
