/*
 * Serializable route carrying a QR code string and a toolbar title, both required.
 */
package app.navigation.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.navigation.RouteNew.QrCode")
data class QrCode(val qrCode: String, val toolbarTitle: String): BaseRoute(false)
