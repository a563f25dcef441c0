/*
 * Picks a route body by switchId and casts the single callback field to a failure handler or a
 * ComposableLambda to match.
 */
package app.wallet.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import app.errors.ErrorMessage
import paymentsheet.ErrorCategory
import paymentsheet.Failure

// switchId picks the route body: 0 shows payment details, anything else forwards AnimatedContent's state.
class PaymentDetailsRouteLambda(
    @JvmField val callback: Function<*>,
    @JvmField val switchId: Int,
) : Function4<AnimatedContentScope, Any, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: Any,
        p3: Composer,
        p4: Int
    ) {
        when (this.switchId) {
            0 -> {
                val bundle = (p2 as NavBackStackEntry).arguments
                // A missing arguments bundle and a missing payment_details key both yield null and
                // route to the failure callback instead of the details screen.
                val id = bundle?.getString("payment_details")
                if (id != null) {
                    paymentDetails(id, p3, 0)
                } else {
                    val error = ErrorMessage("No payment details associated with this link account found")
                    (callback as (Failure) -> Unit).invoke(Failure(error, ErrorCategory.Internal))
                }
            }
            else -> {
                // Casting p2 to Boolean throws if the state is anything else; the flags passed on
                // are p4 shifted right three bits and masked with 0xe, so p4 = 22 gives 22 shr 3 =
                // 2, and 2 and 14 = 2.
                val isLinkEnabled = p2 as Boolean
                (callback as ComposableLambda).invoke(isLinkEnabled, p3, (p4 shr 3) and 0xe)
            }
        }
    }
}
