/*
 * Serializable wrapper whose only field is the invoice URL string.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceReceiptUrlDto(
    val invoiceUrl: String
)
