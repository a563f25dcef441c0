/*
 * Serializable navigation route that carries a list of image strings under a fixed serial name.
 */
package app.navigation.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.navigation.RouteNew.GiftPreview")
data class GiftPreviewRoute(val images: List<String>) : BaseRoute(false)
