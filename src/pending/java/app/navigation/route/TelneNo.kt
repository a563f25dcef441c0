/*
 * Serializable route holding a Long cardNumber plus firstname and lastname, all required; it
 * passes false to BaseRoute.
 */
package app.navigation.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.navigation.RouteNew.TelneNo")
data class TelneNo(
    val cardNumber: Long,
    val firstname: String,
    val lastname: String,
) : BaseRoute(false)
