/*
 * Holds a purchase in one of two shapes: a Legacy one with only a date, id and card items, or a
 * Stripe one with the full order detail. Both shapes can be serialized, and each converts to and
 * from its matching PurchaseNavArg variant by copying fields one by one. fromNavArg and toNavArg
 * mirror each other, so a purchase should survive the round trip with equal values. Nested values
 * either use their own fromNavArg/toNavArg or are rebuilt inline from the same fields.
 */
package com.norvilio.card.datasource.domain

import com.norvilio.core.serializer.DateTimeSerializer
import com.norvilio.navigation.navobjs.InvoiceNavArg
import com.norvilio.navigation.navobjs.LegacyPurchaseCheckoutItemNavArg
import com.norvilio.navigation.navobjs.PurchaseCheckoutItemNavArg
import com.norvilio.navigation.navobjs.PurchaseNavArg
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
sealed class Purchase {
    /**
     * The id is declared on the base class so callers can read it without checking which variant
     * they hold.
     */
    abstract val id: String

    @Serializable
    data class Legacy(
        @Serializable(with = DateTimeSerializer::class)
        val date: DateTime,
        override val id: String,
        val items: List<LegacyPurchaseCheckoutItem>
    ) : Purchase()

    /**
     * orderNumber is the only nullable field here, and both conversions pass it through unchanged,
     * null included.
     */
    @Serializable
    data class Stripe(
        @Serializable(with = DateTimeSerializer::class)
        val date: DateTime,
        override val id: String,
        val orderNumber: String?,
        val status: PaymentSessionStatus,
        val totalAmount: Double,
        val paymentMethod: PaymentMethod,
        val items: List<PurchaseCheckoutItem>,
        val invoices: List<Invoice>,
        val billingAddress: PurchaseAddress,
        val shippingAddress: PurchaseAddress,
    ) : Purchase()

    companion object {
        fun fromNavArg(arg: PurchaseNavArg): Purchase {
            // This when has no else branch, so it compiles only while these two branches cover
            // every PurchaseNavArg case. A new variant therefore fails to build until it is mapped
            // here.
            return when (arg) {
                is PurchaseNavArg.Legacy -> Legacy(
                    date = arg.date,
                    id = arg.id,
                    items = arg.items.map {
                        // Items are mapped one to one and keep their order. An empty list gives an
                        // empty list.
                        LegacyPurchaseCheckoutItem(
                            id = it.id,
                            cardNumber = it.cardNumber,
                            isChildCard = it.isChildCard,
                        )
                    },
                )
                is PurchaseNavArg.Stripe -> Stripe(
                    date = arg.date,
                    id = arg.id,
                    orderNumber = arg.orderNumber,
                    status = PaymentSessionStatus.fromNavArg(arg.status),
                    totalAmount = arg.totalAmount,
                    paymentMethod = PaymentMethod.fromNavArg(arg.paymentMethod),
                    items = arg.items.map {
                        PurchaseCheckoutItem(
                            id = it.id,
                            title = it.title,
                            unitPrice = it.unitPrice,
                            isVoucher = it.isVoucher,
                            cardNumber = it.cardNumber,
                            isCancelled = it.isCancelled,
                        )
                    },
                    invoices = arg.invoices.map { Invoice(id = it.id, invoiceNumber = it.invoiceNumber, cancellationId = it.cancellationId) },
                    billingAddress = PurchaseAddress.fromNavArg(arg.billingAddress),
                    shippingAddress = PurchaseAddress.fromNavArg(arg.shippingAddress),
                )
            }
        }
    }

    fun toNavArg(): PurchaseNavArg {
        // The inverse of fromNavArg. Because Purchase is sealed, a new subclass must add a branch
        // here before this compiles.
        return when (this) {
            is Legacy -> PurchaseNavArg.Legacy(
                date = date,
                id = this.id,
                items = this.items.map {
                    LegacyPurchaseCheckoutItemNavArg(
                        id = it.id,
                        cardNumber = it.cardNumber,
                        isChildCard = it.isChildCard
                    )
                },
            )
            is Stripe -> PurchaseNavArg.Stripe(
                date = this.date,
                id = this.id,
                orderNumber = this.orderNumber,
                status = this.status.toNavArg(),
                totalAmount = this.totalAmount,
                paymentMethod = this.paymentMethod.toNavArg(),
                items = this.items.map {
                    // This copies the same six item fields that fromNavArg reads, so a field added
                    // to one side must be added to the other or it is lost on the round trip.
                    PurchaseCheckoutItemNavArg(
                        id = it.id,
                        title = it.title,
                        unitPrice = it.unitPrice,
                        isVoucher = it.isVoucher,
                        cardNumber = it.cardNumber,
                        isCancelled = it.isCancelled,
                    )
                },
                invoices = this.invoices.map {
                    InvoiceNavArg(
                        id = it.id,
                        invoiceNumber = it.invoiceNumber,
                        cancellationId = it.cancellationId
                    )
                },
                billingAddress = this.billingAddress.toNavArg(),
                shippingAddress = this.shippingAddress.toNavArg(),
            )
        }
    }
}
