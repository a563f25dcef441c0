/*
 * Serializable value pairing a company name with an optional, nullable VAT id.
 */
package com.norvilio.navigation.navobjs

import kotlinx.serialization.Serializable

@Serializable
data class CompanyAddressNavArg(
    val name: String,
    val vatId: String?,
)
