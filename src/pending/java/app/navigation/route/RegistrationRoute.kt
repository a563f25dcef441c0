package app.navigation.route

import kotlinx.serialization.Serializable

/**
 * Registration route that carries the email and an optional [successDestination].
 */
@Serializable(with = RegistrationRouteSerializer::class)
data class RegistrationRoute(
    val email: String,
    val successDestination: BaseRoute? = null
) : BaseRoute(showBottomBar = false) {
    /**
     * Names the route Registration and prints only email and successDestination. The fixed
     * showBottomBar value is not printed.
     */
    override fun toString(): String =
        "Registration(email=$email, successDestination=$successDestination)"
}
