@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.state

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendState17(val owner: StateOwner, impl: ContinuationImpl?): ContinuationImpl(impl) {
    var s1: Result<Any?> = Result.success(null)
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        s1 = result
        // sign bit tells the owner that this call is a resumption
        label = label or Int.MIN_VALUE
        // All three leading arguments to step17 are null; this record supplies label and s1.
        // The suspended marker and other results are returned as is.
        return owner.step17(null, null, null, this)
    }
}
