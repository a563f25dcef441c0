/*
 * Bundles name and postal address fields into one serializable value whose nested company address
 * may be null.
 */
package com.norvilio.navigation.navobjs

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseAddressNavArg(
    val firstName: String,
    val lastName: String,
    val addressLine: String,
    val postalCode: String,
    val city: String,
    val countryCode: String,
    val company: CompanyAddressNavArg?,
)
