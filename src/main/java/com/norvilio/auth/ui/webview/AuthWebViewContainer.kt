/*
 * Shows a page in the shared WebViewContainer and, for pages on the regional-pass host, loads the
 * caller's cookies into the WebView cookie store once token info is available. A JavaScript bridge
 * built here sends page messages to token updates, the system share sheet, login navigation, the
 * map and tracking.
 */
package com.norvilio.auth.ui.webview

import android.net.Uri
import android.webkit.CookieManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.core.NetworkState
import com.norvilio.core.WebViewAction
import com.norvilio.core.tracking.WebTrackingData
import com.norvilio.core.utils.openShareIntent
import com.norvilio.ui_core.components.WebViewContainer
import timber.log.Timber

@Composable
fun AuthWebViewContainer(
    networkState: NetworkState,
    modifier: Modifier,
    info: TokenInfo?,
    cookieString: String,
    url: String,
    action: WebViewAction?,
    onUpdateToken: (TokenInfo) -> Unit,
    onNavigateToLogin: (forward: Boolean) -> Unit,
    onPageUrl: ((String) -> Unit)? = null,
    onOpenMap: ((category: Int?) -> Unit)? = null,
    trackEvent: (WebTrackingData) -> Unit,
) {
    val cookieManager = CookieManager.getInstance()
    // Keyed on info, so the cookies are set again each time the token info changes. Nothing is set
    // while info is null or for other URLs.
    LaunchedEffect(info) {
        if (url.contains("https://regional-pass.example") && info != null) {
            // A string such as "a=1; b=2" splits into "a=1" and " b=2". Each piece is set against
            // the URL's host, and only the cookie name is logged.
            val cookieList = cookieString.split(";")
            // Set each cookie individually
            cookieList.forEach { cookie ->
                Timber.d("add cookie to webview: ${cookie.substringBefore("=")}")
                cookieManager.setCookie(
                    Uri.parse(url).host,
                    cookie
                )
            }
        }
    }
    val context = LocalContext.current

    WebViewContainer(
        networkState,
        modifier,
        url,
        onPageUrl,
        jsInterface = WebViewContainerJavaScriptInterface(
            onUpdateToken,
            { url -> openShareIntent(context, url) },
            { onNavigateToLogin(false) },
            onOpenMap,
            trackEvent
        ),
        action = action,
        openLogin = onNavigateToLogin,
    )
}
