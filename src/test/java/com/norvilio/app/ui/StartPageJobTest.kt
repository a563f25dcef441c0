package com.norvilio.app.ui

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.app.ui.start.StartScreen
import com.norvilio.app.ui.start.StartViewModel
import com.norvilio.auth.ui.webview.WebViewContainerJavaScriptInterface
import com.norvilio.core.NetworkState
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.ComposeScreen

/** J3: the portal in the authenticated web view, its JS bridge and the toolbar search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class StartPageJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun portalLoadsInAppModeAndTheBridgeStoresTheSessionAndOpensTheMap() {
        val graph = AuthTestGraph(context)
        val auth = graph.interactors
        val model = StartViewModel(SavedStateHandle(), auth.getToken, auth.saveToken, auth.clearToken)
        var searched = 0
        var mapCategory: Int? = -1
        val screen = ComposeScreen.show {
            StartScreen(NetworkState.Connected, model, onNavigateToLogin = {}, onStartSearch = { searched++ }, openMap = { mapCategory = it })
        }
        val web = checkNotNull(webView(screen.activity.window.decorView))
        assertEquals("https://regional-pass.example?view-mode=app", shadowOf(web).lastLoadedUrl)

        val bridge = shadowOf(web).getJavascriptInterface("Android") as WebViewContainerJavaScriptInterface
        bridge.postMessage("""{"messageType":"sessionRefresh","data":{"accessToken":"at1","refreshToken":"rt1"}}""")
        assertTrue(screen.waitUntil { graph.storedTokens() == TokenInfo("at1", "rt1") })
        assertTrue(screen.waitUntil { model.state.value.cookieString == "jwt_at=at1;jwt_rt=rt1" })

        bridge.postMessage("""{"messageType":"showCategoryOnMap","data":{"categoryId":7}}""")
        assertTrue(screen.waitUntil { mapCategory == 7 })
    }
}
