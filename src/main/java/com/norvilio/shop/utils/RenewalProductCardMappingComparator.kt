/*
 * Sorts RenewalProductCardMapping entries by turning each into a RenewData and passing both to
 * RenewDataComparator, which makes mappings follow the renewal ordering.
 */
package com.norvilio.shop.utils

import com.norvilio.shop.domain.RenewalProductCardMapping

import java.util.Comparator

class RenewalProductCardMappingComparator : Comparator<RenewalProductCardMapping?> {
    private val comparator = RenewDataComparator()
    override fun compare(o1: RenewalProductCardMapping?, o2: RenewalProductCardMapping?): Int {
        return comparator.compare(o1.createRenewPair(), o2.createRenewPair())
    }

    /**
     * A null mapping becomes a null RenewData, so the delegate's nulls-last rule still applies.
     */
    private fun RenewalProductCardMapping?.createRenewPair(): RenewData? {
        return if (this != null) {
            RenewData(this.card, this.product)
        } else {
            null
        }
    }
}
