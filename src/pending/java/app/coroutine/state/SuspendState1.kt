@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.state

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendState1(val owner: StateOwner, impl: ContinuationImpl?): ContinuationImpl(impl) {
    var s0: StateOwner? = null
    var s1: Result<Any?> = Result.success(null)
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        s1 = result
        // sign bit tells the owner that this call is a resumption
        label = label or Int.MIN_VALUE
        // Re-enters step1 with null arguments, so this record carries all of the state the owner
        // gets.
        // The suspended marker and any other value both go back unwrapped.
        return owner.step1(null, null, this)
    }
}
