/*
 * Renders BottomNavigationBar below a NavHost whose destinations are plain texts. A tab click can
 * then be checked by the text that appears. The login state is a mutableStateOf read during
 * composition, so changing it recomposes the bar with its other set of tabs. The NavHostController
 * is caught from the composition into a lateinit, so the back stack can be inspected at the end.
 */
package com.norvilio.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.norvilio.R
import com.norvilio.app.ui.navigation.BottomNavigationBar
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.navigation.RouteNew
import com.norvilio.navigation.getNavRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ComposeScreen

/** The bottom bar: its tabs follow the login state (Info or Favourites, PreLogin or MyCard) and open their routes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class BottomBarTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Resolves a string resource, so the test matches the labels the bar shows.
     */
    private fun label(id: Int) = context.getString(id)

    @Test
    fun tabsFollowTheLoginStateAndOpenTheirRoutes() {
        val loggedIn = mutableStateOf(false)
        // Assigned inside the composition; it is read only after show has composed.
        lateinit var nav: NavHostController
        val screen = ComposeScreen.show {
            nav = rememberNavController()
            Column {
                // Each route shows its own text, which tells which route a tab opened.
                NavHost(nav, startDestination = RouteNew.Start) {
                    composable<RouteNew.Start> { Text("start page") }
                    composable<RouteNew.Excursions> { Text("map") }
                    composable<RouteNew.Info> { Text("info page") }
                    composable<RouteNew.Bookmarks> { Text("favourites page") }
                    composable<RouteNew.ShopOverview> { Text("shop page") }
                    composable<RouteNew.PreLogin> { Text("sign-in page") }
                    composable<RouteNew.MyCard> { Text("card page") }
                }
                BottomNavigationBar(navController = nav, isUserLoggedIn = loggedIn.value)
            }
        }
        // These four tabs are in both states; only the fifth tab changes with login (Infos logged
        // out, Favourites logged in).
        val common = listOf(R.string.tab_bar_label_start, R.string.tab_bar_label_activities, R.string.tab_bar_label_buy_card, R.string.tab_bar_label_my_card).map(::label)
        assertTrue(screen.texts().containsAll(common + label(R.string.tab_bar_label_infos)))

        // Logged out, My Card opens the sign-in route instead of the card.
        screen.click(label(R.string.tab_bar_label_my_card))
        assertTrue(screen.waitUntil { "sign-in page" in screen.texts() })
        screen.click(label(R.string.tab_bar_label_infos))
        assertTrue(screen.waitUntil { "info page" in screen.texts() })

        // Setting the state alone does not redraw; idle runs the recomposition before the texts
        // are read.
        loggedIn.value = true
        screen.idle()
        assertTrue(screen.texts().containsAll(common + label(R.string.tab_bar_label_favorites)))
        screen.click(label(R.string.tab_bar_label_my_card))
        assertTrue(screen.waitUntil { "card page" in screen.texts() })
        // Checks the route on the back stack itself, decoded with getNavRoute, not just the text
        // shown.
        assertEquals(RouteNew.MyCard(), nav.currentBackStackEntry?.getNavRoute())
    }
}
