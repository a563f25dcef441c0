/*
 * Wraps one call to b() on the captured cache as a two-argument suspend lambda. create makes a
 * fresh instance sharing the same cache, and invokeSuspend finishes without suspending.
 */
package app.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class CacheClearCoroutine(
    @JvmField val cache: p0.t_2,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CacheClearCoroutine(cache, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // The scope argument is only cast and is not used. The new instance runs at once with Unit
        // as its result.
        return (create(scope as CoroutineScope, completion as Continuation<*>) as CacheClearCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        cache.b()
        return Unit
    }
}
