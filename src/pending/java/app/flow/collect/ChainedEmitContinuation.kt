/*
 * Resumes a suspended FormFlow.emit call by storing the resumed value and calling emit again with
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.collect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChainedEmitContinuation(val source: FormFlow, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits.
        label = label or Int.MIN_VALUE
        return source.emit(null, this)
    }
}
