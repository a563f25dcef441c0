@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.state

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendState2(val owner: StateOwner, impl: ContinuationImpl?): ContinuationImpl(impl) {
    var s1: Result<Any?> = Result.success(null)
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        s1 = result
        // sign bit tells the owner that this call is a resumption
        label = label or Int.MIN_VALUE
        // All three leading arguments to step2 are null; the owner reads s1 and label from this
        // record.
        // The suspended marker is returned as is, so the caller stops and waits.
        return owner.step2(null, null, null, this)
    }
}
