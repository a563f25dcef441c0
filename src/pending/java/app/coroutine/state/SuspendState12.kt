@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.state

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendState12(val owner: StateOwner, impl: ContinuationImpl?): ContinuationImpl(impl) {
    var s1: Result<Any?> = Result.success(null)
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        s1 = result
        // sign bit tells the owner that this call is a resumption
        label = label or Int.MIN_VALUE
        // step12 gets nulls for both leading arguments; state flows only through this record.
        // The suspended marker passes straight back; other results are returned as they are.
        return owner.step12(null, null, this)
    }
}
