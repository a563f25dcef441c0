/*
 * Serializable invoice; cancellationId falls back to null when missing from input.
 */
package com.norvilio.card.datasource.domain

import kotlinx.serialization.Serializable

@Serializable
data class Invoice(val id: String, val invoiceNumber: String, val cancellationId: String? = null)
