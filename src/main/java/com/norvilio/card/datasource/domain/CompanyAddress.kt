/*
 * Serializable value pairing a company name with an optional VAT identifier.
 */
package com.norvilio.card.datasource.domain

import kotlinx.serialization.Serializable

@Serializable
data class CompanyAddress(val name: String, val vatId: String?)
