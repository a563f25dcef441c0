/*
 * Wraps a view model method as a one-argument function chosen by switchIndex: the listed indices
 * call toMinLengthMessage with an ExcursionRequestB, and every other index calls
 * toMaxLengthMessage with an ExcursionRequestA.
 */
package app.cardmodel

import errors.ExcursionRequestA
import errors.ExcursionRequestB

// Indices that dispatch to toMinLengthMessage: 1, 3, 4, 6, 8, 10, 13, 15, 17, 19, 21, 23, 25, 26, 28
private class ReceiverDispatchFunction(
    private val receiver: ShopCheckoutViewModel,
    private val switchIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (switchIndex) {
        // p1 must be non-null and of the type its branch casts to, or the cast throws.
        1, 3, 4, 6, 8, 10, 13, 15, 17, 19, 21, 23, 25, 26, 28 ->
            receiver.toMinLengthMessage(
                p1 as ExcursionRequestB)
        else -> receiver.toMaxLengthMessage(
            p1 as ExcursionRequestA)
    }
}
