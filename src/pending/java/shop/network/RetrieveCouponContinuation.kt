/*
 * Resumes a suspended client.retrieveCoupon call. invokeSuspend stores the incoming Result, flags
 * label and reruns retrieveCoupon with two nulls and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package shop.network

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetrieveCouponContinuation(
    @JvmField val client: ShopApiClient,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Both leading arguments are null, and only the trailing Continuation argument carries
        // this object into the call.
        @Suppress("UNCHECKED_CAST")
        return (client::retrieveCoupon as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
