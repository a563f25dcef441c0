/*
 * Serializable company name plus a VAT id that may be null.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CompanyAddressDTO(
    val name: String,
    val vatId: String?
)
