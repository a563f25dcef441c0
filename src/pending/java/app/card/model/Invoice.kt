/*
 * Invoice identified by id and number, with an optional cancellation id.
 */
package app.card.model

import app.forms.Serializable

@Serializable(with = InvoiceSerializer::class)
data class Invoice(
    val id: String,
    val invoiceNumber: String,
    val cancellationId: String?
)
