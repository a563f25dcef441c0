package com.norvilio.navigation

import com.norvilio.navigation.navobjs.AgeGroupNavArg
import kotlinx.serialization.Serializable

@Serializable
abstract class RouteNew(
    private val showBottomBar: Boolean = false,
) {
    @Serializable
    object Login : RouteNew()

    @Serializable
    object Loading : RouteNew()

    /**
     * successDestination nests another route and defaults to null.
     */
    @Serializable
    data class Registration(
        val email: String,
        val successDestination: RouteNew? = null,
    ) : RouteNew()

    /**
     * Only route that sets showBottomBar to true; every other route keeps the default false.
     */
    @Serializable
    object TicketChoose : RouteNew(showBottomBar = true)

    @Serializable
    data class RegisterCard(
        val cardNumber: Long,
        val ageGroup: AgeGroupNavArg,
        val ticketName: String
    ) : RouteNew()

    @Serializable
    data class Success(
        val ticketNameToShow: String,
    ) : RouteNew()
}
