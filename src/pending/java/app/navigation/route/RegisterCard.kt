/*
 * Serializable route carrying a Long card number, an AgeGroupNavArg and a ticket name, all
 * required.
 */
package app.navigation.route

import com.norvilio.navigation.navobjs.AgeGroupNavArg
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName sets the encoded type name, so it need not match this class's package or name.
 */
@Serializable
@SerialName("com.norvilio.navigation.RouteNew.RegisterCard")
data class RegisterCard(val cardNumber: Long, val ageGroup: AgeGroupNavArg,
                        val ticketName: String) : BaseRoute(false)
