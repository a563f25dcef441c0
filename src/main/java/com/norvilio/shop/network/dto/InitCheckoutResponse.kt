/*
 * Holds two strings, paymentIntent and customer, that kotlinx.serialization reads from or writes
 * to a serialized form.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class InitCheckoutResponse(
    val paymentIntent: String,
    val customer: String,
)
