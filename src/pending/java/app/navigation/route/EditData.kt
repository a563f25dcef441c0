/*
 * Serializable navigation route holding one required integer id, with false passed to BaseRoute.
 */
package app.navigation.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.navigation.RouteNew.EditData")
data class EditData(val id: Int): BaseRoute(false)
