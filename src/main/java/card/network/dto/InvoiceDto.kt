package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceDto(
    val id: String,
    val invoiceNumber: String,
    val cancellationId: String?,
) {
    /**
     * This empty companion gives extension functions a receiver on the type itself.
     */
    companion object
}
