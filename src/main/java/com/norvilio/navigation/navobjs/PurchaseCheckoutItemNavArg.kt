/*
 * Serializable checkout item with a Long unit price, voucher and cancelled flags, and a cardNumber
 * that may be null.
 */
package com.norvilio.navigation.navobjs

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseCheckoutItemNavArg(
    val id: String,
    val title: String,
    val unitPrice: Long,
    val isVoucher: Boolean,
    val cardNumber: Long?,
    val isCancelled: Boolean,
)
