/*
 * Serializable request that pairs card registration data with assignment data, which may be null.
 */
package card.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.card.datasource.network.dto.RegisterCardRequest")
data class RegisterCardRequest(
    val registerData: RegisterCardData,
    val assignmentData: AssignmentData?,
) {
    companion object
}
