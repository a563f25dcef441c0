/*
 * Serializable invoice reference, where cancellationId alone is mutable and may be null.
 */
package com.norvilio.navigation.navobjs

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceNavArg(
    val id: String,
    val invoiceNumber: String,
    var cancellationId: String?,
)
