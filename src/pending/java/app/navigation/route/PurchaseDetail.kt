/*
 * Serializable route without bottom bar that carries one required PurchaseNavArg under a fixed
 * RouteNew serial name.
 */
package app.navigation.route

import com.norvilio.navigation.navobjs.PurchaseNavArg
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.navigation.RouteNew.PurchaseDetail")
data class PurchaseDetail(
    val purchase: PurchaseNavArg
) : BaseRoute(showBottomBar = false)
