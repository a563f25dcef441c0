/*
 * Resumes a suspended client.retrieveVoucher call by storing the incoming Result, flagging label
 * and calling retrieveVoucher again with three nulls and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package shop.network

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetrieveVoucherContinuation(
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
        // The return value is handed back unchanged, so a suspension marker from retrieveVoucher
        // keeps the coroutine suspended.
        @Suppress("UNCHECKED_CAST")
        return (client::retrieveVoucher as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
