/*
 * Card event named redeem_voucher for a voucher product and its value. It never carries item
 * bundles.
 */
package app.analytics

import android.os.Bundle

class RedeemVoucherEvent(val voucherProduct: String, val voucherValue: Double) : CardEvent("redeem_voucher") {
    /**
     * The card total mirrors the voucher value, so generic card code sees the voucher value as the
     * sum.
     */
    override val sum: Double = voucherValue
    override val itemArgs: List<Bundle> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemVoucherEvent) return false
        // Only the constructor fields are compared, because sum and itemArgs follow from them.
        if (voucherProduct != other.voucherProduct) return false
        if (voucherValue.compareTo(other.voucherValue) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = voucherProduct.hashCode()
        result = 31 * result + voucherValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "RedeemVoucher(voucherProduct=$voucherProduct, voucherValue=$voucherValue)"
    }
}
