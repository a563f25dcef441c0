/*
 * Serializable route with a nullable id and url, a title defaulting to empty and a favorite flag
 * defaulting to false.
 */
package app.navigation.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.navigation.RouteNew.ExcursionDetail")
data class ExcursionDetail(val id: Int? = null, val url: String? = null, val title: String = "", val isFavorite: Boolean = false) : BaseRoute(false)
