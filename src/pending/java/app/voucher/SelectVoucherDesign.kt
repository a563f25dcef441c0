/*
 * A screen action holding one VoucherDesign, from which its equality, hash and text form are all
 * taken.
 */
package app.voucher

import app.checkout.VoucherDesign

class SelectVoucherDesign(val design: VoucherDesign) : ScreenAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectVoucherDesign) return false

        return design == other.design
    }

    /**
     * Equal designs give equal hashes, matching equals.
     */
    override fun hashCode(): Int {
        return design.hashCode()
    }

    override fun toString(): String {
        return "SelectVoucherDesign(" +
            "design=$design" +
            ")"
    }
}
