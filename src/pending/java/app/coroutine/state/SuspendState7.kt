@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.state

import app.elements.ElementRequest
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * s0 keeps an ElementRequest between step7 calls; s1 receives each resume value.
 */
class SuspendState7(val owner: StateOwner, impl: ContinuationImpl?): ContinuationImpl(impl) {
    var s0: ElementRequest? = null
    var s1: Result<Any?> = Result.success(null)
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        s1 = result
        // sign bit tells the owner that this call is a resumption
        label = label or Int.MIN_VALUE
        // The suspended marker is returned unwrapped; any other value is returned unwrapped as well.
        return owner.step7(null, null, this)
    }
}
