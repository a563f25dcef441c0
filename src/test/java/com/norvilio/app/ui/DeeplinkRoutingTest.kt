/*
 * Feeds links to MainContentViewModel and reads the navigations it puts into its state. It checks
 * three outcomes: a tab, a tab plus a screen on top, or the browser. The view model gets the app's
 * DataStore and the getToken interactor of a fresh AuthTestGraph. The graph clears stored tokens,
 * so the routing happens logged out. One model serves all links, one after another.
 */
package com.norvilio.app.ui

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.core.Urls
import com.norvilio.core.dataStore
import com.norvilio.navigation.RouteNew
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The deep links MainContentViewModel.onDeeplink routes (logged out): tab, screen on a tab, or browser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class DeeplinkRoutingTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * AuthTestGraph's construction clears the stored tokens, so this model sees no session.
     */
    private val model = MainContentViewModel(context.dataStore, AuthTestGraph(context).interactors.getToken)

    /**
     * Sends OnDeeplinkHandled first so the previous link's navigations are reset before the new
     * link, then polls for a non-empty list. The poll advances the main looper in 50 ms steps for
     * up to 5 s. If nothing arrives by then, it returns the empty list, and the caller's
     * comparison fails.
     */
    private fun route(link: String): List<DeeplinkNavigations> {
        model.onTriggerEvent(MainContentEvents.OnDeeplinkHandled)
        model.onTriggerEvent(MainContentEvents.OnDeeplink(link))
        val until = System.currentTimeMillis() + 5_000
        while (model.state.value.deeplinkNavigations.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        return model.state.value.deeplinkNavigations
    }

    @Test
    fun linksOpenTheirTabScreenOrTheBrowser() {
        assertEquals(listOf(DeeplinkNavigations.BottomBarNavigation(RouteNew.Start)), route("noe-card://start"))
        // A link with a path gives two steps in order: first the Excursions tab, then the detail
        // screen for that path's URL.
        assertEquals(
            listOf(
                DeeplinkNavigations.BottomBarNavigation(RouteNew.Excursions()),
                DeeplinkNavigations.RouteNavigation(RouteNew.ExcursionDetail(url = Urls.getDetailUrl("burg-7")))
            ),
            route("noe-card://excursions?path=burg-7")
        )
        // A web link to mycard with a token becomes the sign-in tab carrying the invite token.
        assertEquals(
            listOf(DeeplinkNavigations.BottomBarNavigation(RouteNew.PreLogin(inviteVerificationToken = "inv1"))),
            route("https://portal.example/mycard?token=inv1")
        )
        // The reset-password path becomes a screen route with the verifyToken, not a tab.
        assertEquals(
            listOf(DeeplinkNavigations.RouteNavigation(RouteNew.SetPassword("v9"))),
            route("https://portal.example/mycard/reset-password?verifyToken=v9")
        )
        val other = "https://portal.example/impressum"
        // A portal page with no route of its own is handed to the browser as the parsed Uri.
        assertEquals(listOf(DeeplinkNavigations.Browser(Uri.parse(other))), route(other))
    }
}
