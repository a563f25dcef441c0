/*
 * Serializable address passed as a navigation argument; every field, including streetNumber, is a
 * plain string.
 */
package com.norvilio.navigation.navobjs

import kotlinx.serialization.Serializable

@Serializable
data class AddressNavArg(
    val street: String,
    val streetNumber: String,
    val streetNumberSuffix: String,
    val zip: String,
    val city: String,
    val country: String
)
