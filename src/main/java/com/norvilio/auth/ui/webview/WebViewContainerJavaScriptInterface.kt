/*
 * Receives string messages that web content posts through the WebView JavaScript bridge and hands
 * each one to a native callback based on its type. postMessage reads the type first and then
 * parses the payload for that type with the util helpers. Unknown types and payloads that parse to
 * null are dropped. Login and map navigation are moved to the main dispatcher because bridge calls
 * arrive off the UI thread, while token, share and tracking callbacks run on the calling thread.
 */
package com.norvilio.auth.ui.webview

import android.webkit.JavascriptInterface
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.auth.ui.webview.util.getCategoryForMap
import com.norvilio.auth.ui.webview.util.getMessageType
import com.norvilio.auth.ui.webview.util.getShareInfoFromJson
import com.norvilio.auth.ui.webview.util.getTokenInfoFromJson
import com.norvilio.auth.ui.webview.util.getWebTrackingData
import com.norvilio.core.tracking.WebTrackingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The postMessage object provides a way to send messages from the web content to the app's JavaScript interface,
 * allowing for a communication channel between the web page and the Android app's native code.
 * objects in JavaScript can be used to trigger events or call methods in the app's native code,
 * enabling interaction between the web page and the Android app.
 * */
class WebViewContainerJavaScriptInterface(
    val onUpdateToken: (tokens: TokenInfo) -> Unit,
    val openShareIntent: (link: String) -> Unit,
    val onNavigateToLogin: () -> Unit,
    val openMap: ((category: Int?) -> Unit)? = null,
    val trackEvent: (data: WebTrackingData) -> Unit
) {
    /**
     * The message type is compared against these values, and a payload whose type matches none of
     * them is ignored.
     */
    object MessageTypes {
        val sessionRefresh = "sessionRefresh"
        val loginDialog = "loginDialog"
        val shareDialog = "shareDialog"

        val showCategoryOnMap = "showCategoryOnMap"

        val trackEvent = "trackEvent"
    }

    @JavascriptInterface
    fun postMessage(payload: String) {
        val type = getMessageType(payload)
        if (type != null) {
            if (type == MessageTypes.sessionRefresh) {
                val info = getTokenInfoFromJson(payload)
                // Each token is logged as *** when present or as null when absent, so token values
                // never reach the log.
                Timber.d("postMessage: access: ${info?.accessToken?.let { "***" }}, refresh: ${info?.refreshToken?.let { "***" }}")
                info?.let {
                    // An info object with empty tokens is skipped and does not replace the stored
                    // tokens.
                    if (it.isEmpty()) {
                        Timber.d("Skip Token Update because Tokens are empty")
                    } else {
                        onUpdateToken(it)
                    }
                }
            } else if (type == MessageTypes.loginDialog) {
                // A new scope is created for each message, and the navigation runs on the main
                // thread.
                CoroutineScope(Dispatchers.Main).launch {
                    onNavigateToLogin()
                }

            } else if (type == MessageTypes.shareDialog) {
                val info = getShareInfoFromJson(payload)
                info?.let {
                    openShareIntent(it.url)
                }

            } else if (type == MessageTypes.showCategoryOnMap) {
                CoroutineScope(Dispatchers.Main).launch {
                    getCategoryForMap(payload)?.let {
                        // If openMap is null, this message does nothing. categoryId may itself be
                        // null and is passed on unchanged.
                        openMap?.invoke(it.categoryId)
                    }
                }

            } else if (type == MessageTypes.trackEvent) {
                getWebTrackingData(payload)?.let {
                    trackEvent(it)
                }
            }

        }
    }


}
