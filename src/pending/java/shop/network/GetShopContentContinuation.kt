/*
 * Resumes a suspended getShopContent call on client: invokeSuspend saves the incoming result,
 * flags label, and re-enters getShopContent with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package shop.network

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetShopContentContinuation(
    @JvmField val client: ShopApiClient,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks a resumption, so getShopContent reuses this object, not
        // another.
        label = label or Int.MIN_VALUE
        // Returns whatever getShopContent returns, including the suspension marker if it suspends
        // again.
        return (client::getShopContent).startCoroutineUninterceptedOrReturn(this)
    }
}
