/*
 * Holds a single client id string for kotlinx serialization; its serial name lies outside its own
 * Kotlin package.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.auth.datasource.dto.PrepareDeleteAccountResponseDto")
data class PrepareDeleteAccountResponseDto(
    val clientId: String,
)
