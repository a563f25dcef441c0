/*
 * Serializable navigation argument for a purchase, either a legacy record with only date, id and
 * items, or a Stripe record that adds status, totals, payment method, invoices and addresses.
 */
package com.norvilio.navigation.navobjs

import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import com.norvilio.core.serializer.DateTimeSerializer

@Serializable
sealed class PurchaseNavArg {
    /**
     * Each variant overrides this, so callers can read the id without checking which variant they
     * hold.
     */
    abstract val id: String

    @Serializable
    data class Legacy(
        @Serializable(with = DateTimeSerializer::class)
        val date: DateTime,
        override val id: String,
        val items: List<LegacyPurchaseCheckoutItemNavArg>,
    ) : PurchaseNavArg()

    @Serializable
    data class Stripe(
        @Serializable(with = DateTimeSerializer::class)
        val date: DateTime,
        override val id: String,
        val orderNumber: String?,
        val status: PaymentSessionStatusNavArg,
        val totalAmount: Double,
        val paymentMethod: PaymentMethodNavArg,
        val items: List<PurchaseCheckoutItemNavArg>,
        val invoices: List<InvoiceNavArg>,
        val billingAddress: PurchaseAddressNavArg,
        val shippingAddress: PurchaseAddressNavArg
    ) : PurchaseNavArg()
}
