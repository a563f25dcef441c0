/*
 * Serializable request body holding a single required sendOtp flag that has no default.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.auth.datasource.dto.PrepareDeleteBody")
data class PrepareDeleteBody(
    val sendOtp: Boolean,
)
