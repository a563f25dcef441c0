/*
 * Serializable request body holding a non-null list of session token strings.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

/**
 * sessionTokens has no default, so decoding throws if the field is missing.
 */
@Serializable
data class ReleaseSessionsRequestBody(
    val sessionTokens: List<String>
)
