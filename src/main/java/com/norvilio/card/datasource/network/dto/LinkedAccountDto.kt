/*
 * Serializable linked-account record whose userId, email and own flag are all non-null and
 * required.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class LinkedAccountDto(
    val userId: String,
    val email: String,
    val own: Boolean
)
