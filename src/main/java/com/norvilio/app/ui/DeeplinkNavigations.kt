/*
 * Sealed set of deeplink targets; each variant carries either a Uri or a RouteNew.
 */
package com.norvilio.app.ui

import android.net.Uri
import com.norvilio.navigation.RouteNew

/**
 * Being sealed, a when over these variants can be exhaustive without an else.
 */
sealed class DeeplinkNavigations {
    data class Browser(val uri: Uri) : DeeplinkNavigations()

    data class RouteNavigation(val route: RouteNew) : DeeplinkNavigations()

    data class BottomBarNavigation(val route: RouteNew) : DeeplinkNavigations()
}
