/*
 * Serializable request body; none of its four fields has a default, so decoding requires each one.
 */
package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordBody(
    val password: String,
    val token: String,
    val clientId: String,
    val logout: Boolean,
)
