/*
 * Serializable model with one required sendOtp boolean; it has no default value.
 */
package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class PrepareDeleteBody(
    val sendOtp: Boolean,
)
