/*
 * Serializable holder for a single invoice URL string, registered under a fixed serial name.
 */
package card.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.card.datasource.network.dto.InvoiceReceiptUrlDto")
data class InvoiceReceiptUrlDto(
    val invoiceUrl: String,
) {
    companion object
}
