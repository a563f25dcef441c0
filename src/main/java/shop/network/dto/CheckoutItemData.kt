/*
 * Serializable checkout item: a required item id, with card, coupon and voucher personalisation
 * data each optional and null by default.
 */
package shop.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.shop.network.dto.CheckoutItemData")
data class CheckoutItemData(
    val itemId: String,
    val cardMetadata: CheckoutItemCardMetadata? = null,
    val couponRedemption: CheckoutCouponRedemption? = null,
    val voucherPersonalisation: CheckoutVoucherPersonalisationData? = null,
)
