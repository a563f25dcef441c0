package com.norvilio.app.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import com.norvilio.app.ui.web.InfoWebViewModel
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.core.NetworkState
import com.norvilio.core.Urls
import com.norvilio.ui_core.screens.FullscreenWebViewScreen
import com.norvilio.ui_core.screens.WebViewScreen
import com.norvilio.ui_core.viewModels.FullscreenWebViewModel
import com.norvilio.ui_core.viewModels.WebViewModel
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.ComposeScreen

/** J4 and J5: the info page and the web pages of the routes, loaded in app mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class WebPagesJobTest {
    private fun loadedUrl(screen: ComposeScreen): String? {
        fun find(view: View): WebView? = when (view) {
            is WebView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return shadowOf(checkNotNull(find(screen.activity.window.decorView))).lastLoadedUrl
    }

    @Test
    fun infoPageShowsThePortalsInfos() {
        val screen = ComposeScreen.show {
            WebViewScreen(model = InfoWebViewModel(SavedStateHandle()), networkState = NetworkState.Connected, openLogin = {})
        }
        assertEquals(Urls.INFO_URL + "?view-mode=app", loadedUrl(screen))
    }

    @Test
    fun routesOpenTheirDecodedPage() {
        val terms = AuthTestGraph.routeState("url" to URLEncoder.encode(Urls.AGB_URL, "UTF-8"), "title" to "AGB")
        val web = ComposeScreen.show {
            WebViewScreen(model = WebViewModel(terms), networkState = NetworkState.Connected, openLogin = {})
        }
        assertEquals(Urls.AGB_URL + "?view-mode=app", loadedUrl(web))

        val privacy = AuthTestGraph.routeState("url" to Urls.PRIVACY_POLICY_URL)
        val fullscreen = ComposeScreen.show {
            FullscreenWebViewScreen(model = FullscreenWebViewModel(privacy), networkState = NetworkState.Connected, onNavigateBack = {}, openLogin = {})
        }
        assertEquals(Urls.PRIVACY_POLICY_URL + "?view-mode=app", loadedUrl(fullscreen))
    }
}
