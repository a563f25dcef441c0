package card.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for verifying a card edit request.
 *
 * @property token Verification token.
 */
@Serializable
@SerialName("com.norvilio.card.datasource.network.dto.GrantVerifyCardEditRequestRequestBody")
data class GrantVerifyCardEditRequestRequestBody(
    val token: String
) {
    /**
     * Empty companion object gives companion extension functions a receiver to attach to.
     */
    companion object
}
