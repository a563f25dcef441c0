/*
 * Route that shows the bottom bar and carries an optional token, which is null when absent, under
 * an explicit serial name.
 */
package app.navigation.route

import com.norvilio.navigation.navobjs.MyCardTokens
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.navigation.RouteNew.MyCard")
data class MyCardRoute(val token: MyCardTokens? = null) : BaseRoute(showBottomBar = true) {
    override fun toString(): String = "MyCard(token=$token)"
}
