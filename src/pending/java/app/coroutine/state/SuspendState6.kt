@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.state

import app.service.ServiceRequest
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * s0 to s3 keep step6's values between calls; invokeSuspend writes only s4 and label.
 */
class SuspendState6(val owner: StateOwner, impl: ContinuationImpl?): ContinuationImpl(impl) {
    var s0: StateOwner? = null
    var s1: ServiceRequest? = null
    var s2: Function1<*, *>? = null
    var s3: RequestState? = null
    var s4: Result<Any?> = Result.success(null)
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        s4 = result
        // sign bit tells the owner that this call is a resumption
        label = label or Int.MIN_VALUE
        // Returns step6's result as is, with no Result wrapping, as its siblings do.
        return owner.step6(null, null, this)
    }
}
