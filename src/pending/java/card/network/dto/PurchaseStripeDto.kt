package card.network.dto

import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * This class defines a Stripe payment data transfer object.
 */
@Serializable
data class PurchaseStripeDto(
    override val date: DateTime,
    val data: PurchaseStripeData
) : CvcCheck {

    /**
     * Empty companion object lets companion extension functions be declared for this type.
     */
    companion object
}
