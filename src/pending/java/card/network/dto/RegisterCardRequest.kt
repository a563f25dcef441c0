package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegisterCardRequest(
    val registerData: RegisterData,
    val assignmentData: AssignmentData?,
) {
    /**
     * This empty companion gives extension functions a receiver on the type itself.
     */
    companion object
}
