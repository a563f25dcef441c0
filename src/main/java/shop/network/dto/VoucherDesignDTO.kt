/*
 * Describes one voucher design: id, title, icon images, and template lists for adult and youth
 * cards by purchase, renewal and Xmas purchase. Each field defaults to null, so any key may be
 * absent and a missing list stays null.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class VoucherDesignDTO(
    val id: Long? = null,
    val title: String? = null,
    val voucherDesignIcon: List<VoucherImageDTO>? = null,
    val adultCardVoucherPurchase: List<VoucherTemplateDTO>? = null,
    val adultCardVoucherRenewal: List<VoucherTemplateDTO>? = null,
    val youthCardVoucherPurchase: List<VoucherTemplateDTO>? = null,
    val youthCardVoucherRenewal: List<VoucherTemplateDTO>? = null,
    val adultCardVoucherPurchaseXmas: List<VoucherTemplateDTO>? = null,
    val youthCardVoucherPurchaseXmas: List<VoucherTemplateDTO>? = null
)
