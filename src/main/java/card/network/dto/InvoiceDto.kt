package card.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class for invoice.
 *
 * @property id Id of invoice.
 * @property invoiceNumber Invoice number.
 * @property cancellationId Cancellation identifier.
 */
@Serializable
@SerialName("com.norvilio.card.datasource.network.dto.InvoiceDto")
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
