/*
 * Serializable logout payload carrying a required refresh token and two flags that both default to
 * true.
 */
package com.norvilio.auth.datasource.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.auth.datasource.dto.LogoutDto")
data class LogoutDto(
    val refreshToken: String,
    val allDevices: Boolean = true,
    val force: Boolean = true
)
