/*
 * Feeds raw JSON strings into the JavaScript interface's postMessage and records what each
 * callback receives in one shared list. post clears the list, delivers the message, then drains
 * the main looper, so any handler posted to the main thread has run before the list is read. The
 * first test maps each messageType to its callback and to the argument built from the data object.
 * The second shows that an empty access token, an unknown type and unparsable text reach no
 * callback.
 */
package com.norvilio.auth.ui.webview

import android.os.Looper
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.core.tracking.WebTrackingData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web pages' messages through Android.postMessage, as the web views hand them to the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewBridgeTest {
    /**
     * Collects every callback's argument in order. Share and map values get prefixes so they
     * cannot be mistaken for strings from other callbacks.
     */
    private val seen = mutableListOf<Any?>()
    private val bridge = WebViewContainerJavaScriptInterface(
        onUpdateToken = { seen += it },
        openShareIntent = { seen += "share:$it" },
        onNavigateToLogin = { seen += "login" },
        openMap = { seen += "map:$it" },
        trackEvent = { seen += it },
    )

    private fun post(json: String): List<Any?> {
        seen.clear()
        bridge.postMessage(json)
        shadowOf(Looper.getMainLooper()).idle()
        // Returns a copy because the next post clears the list.
        return seen.toList()
    }

    @Test
    fun eachMessageTypeReachesItsHandler() {
        assertEquals(listOf(TokenInfo("a", "r")),
            post("""{"messageType":"sessionRefresh","data":{"accessToken":"a","refreshToken":"r"}}"""))
        // Only the url is passed on; the id is dropped.
        assertEquals(listOf("share:https://x.example/a-1"),
            post("""{"messageType":"shareDialog","data":{"id":1,"url":"https://x.example/a-1"}}"""))
        // loginDialog needs no data object.
        assertEquals(listOf("login"), post("""{"messageType":"loginDialog"}"""))
        assertEquals(listOf("map:7"), post("""{"messageType":"showCategoryOnMap","data":{"categoryId":7}}"""))
        assertEquals(listOf(WebTrackingData("select_item", mapOf("id" to "3"))),
            post("""{"messageType":"trackEvent","data":{"event":"select_item","arguments":{"id":"3"}}}"""))
    }

    @Test
    fun emptyTokensUnknownTypesAndBrokenJsonAreIgnored() {
        // An empty accessToken alone drops the refresh, even though a refresh token is present.
        assertEquals(emptyList<Any?>(), post("""{"messageType":"sessionRefresh","data":{"accessToken":"","refreshToken":"r"}}"""))
        assertEquals(emptyList<Any?>(), post("""{"messageType":"somethingElse","data":{}}"""))
        assertEquals(emptyList<Any?>(), post("""not json"""))
    }
}
