@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.state

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendState18(val owner: StateOwner, impl: ContinuationImpl?): ContinuationImpl(impl) {
    var s1: Result<Any?> = Result.success(null)
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        s1 = result
        // sign bit tells the owner that this call is a resumption
        label = label or Int.MIN_VALUE
        // All four leading arguments to step18 are null; only this record carries state.
        // The suspended marker passes through unwrapped, and so does any other value.
        return owner.step18(null, null, null, null, this)
    }
}
