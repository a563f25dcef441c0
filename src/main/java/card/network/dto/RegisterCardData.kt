/*
 * Holds card registration data as a kotlinx-serializable value under a fixed serial name; the
 * contact address fields are required, while personal details, marketing consent and the profile
 * image may be null.
 */
package card.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.card.datasource.network.dto.RegisterCardData")
data class RegisterCardData(

    val firstName: String?,
    val lastName: String?,

    val gender: String?,

    val birthDate: String?,

    val email: String?,

    val marketingInfo: Boolean?,

    val contactStreet: String,
    val contactStreetNumber: String,
    val contactStreetNumberSuffix: String?,
    val contactCity: String,
    val contactPostalCode: String,
    val contactCountry: String,

    val profileImage: String?

) {

    /**
     * Returns a copy with only profileImage cleared; every other field stays as it was.
     */
    fun withoutProfileImage(): RegisterCardData = copy(profileImage = null)

    companion object
}
