/*
 * Serializable invoice record; cancellationId defaults to null when absent during decoding.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceDto(
    val id: String,
    val invoiceNumber: String,
    val cancellationId: String? = null,
)
