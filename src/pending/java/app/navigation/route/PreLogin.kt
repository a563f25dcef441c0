/*
 * Serializable route that keeps the bottom bar and takes an optional MyCardTokens value,
 * defaulting to null.
 */
package app.navigation.route

import com.norvilio.navigation.navobjs.MyCardTokens
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.navigation.RouteNew.PreLogin")
data class PreLogin(
    val token: MyCardTokens? = null,
) : BaseRoute(showBottomBar = true)
