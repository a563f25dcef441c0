/*
 * Serializable request body that carries one invite token string for verification.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class VerifyCardInviteRequestBody(
    val token: String,
)
