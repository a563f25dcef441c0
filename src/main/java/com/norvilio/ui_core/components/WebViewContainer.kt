/*
 * Shows a web page inside Compose with a back, forward and refresh bar under it, or an offline
 * screen when there is no network. Three remembered states link the views: the WebView reference,
 * which the reload action and the bar buttons use; the back and forward flags, which the history
 * callback fills in and the bar reads; and the pending file-chooser callback, which goes from the
 * chrome client to the activity result launcher. Link clicks are sorted three ways: login links go
 * to the native login, links to other hosts go to an outside app, and the rest load in place.
 */
package com.norvilio.ui_core.components

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.norvilio.core.NetworkState
import com.norvilio.core.WebViewAction
import com.norvilio.core.utils.WebViewFileChooserContract
import com.norvilio.core.utils.appendDefaultQueryParams
import com.norvilio.ui_core.screens.OfflineScreen
import timber.log.Timber

/**
 * Only the first URL is loaded, inside the factory; later changes to url do not reload the page,
 * because update only stores the view.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewContainer(
    networkState: NetworkState,
    modifier: Modifier,
    url: String,
    onTitleChanged: ((String) -> Unit)? = null,
    jsInterface: Any? = null,
    jsInterfaceName: String? = null,
    action: WebViewAction? = null,
    openLogin: (redirectRegister: Boolean) -> Unit,
) {
    // Set from both factory and update so that the action effect and the bar buttons act on the
    // live view; it is null until the factory has run.
    val webViewRef = remember { mutableStateOf<WebView?>(null) }
    val backEnabled = remember { mutableStateOf(false) }
    val forwardEnabled = remember { mutableStateOf(false) }
    // Holds the page's file chooser request while the picker is open; it is cleared once the
    // result has been passed on.
    val filePathCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    val cookieManager = CookieManager.getInstance()

    // A null result becomes an empty array, so the page still gets an answer when the user picks
    // nothing.
    val launcher = rememberLauncherForActivityResult(
        contract = WebViewFileChooserContract(),
        onResult = { uris ->
            filePathCallback.value?.onReceiveValue(uris ?: emptyArray())
            filePathCallback.value = null
        }
    )

    // Runs again only when the action key changes, so sending Reload twice in a row without a
    // change in between reloads once.
    LaunchedEffect(action) {
        when (action) {
            WebViewAction.Reload -> webViewRef.value?.reload()
            null -> Unit
        }
    }

    Column(modifier = modifier) {
        // When connectivity returns, the AndroidView enters composition again, so the factory
        // builds a new WebView and loads the starting URL fresh.
        if (networkState == NetworkState.NotConnected) {
            OfflineScreen()
        } else {
            AndroidView(
                modifier = Modifier
                    .weight(1f),
                factory = { context ->
                    WebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(
                                view: WebView,
                                request: WebResourceRequest
                            ): Boolean {
                                Timber.d("shouldOverrideUrlLoading: ${request.url}")
                                // Intercept login URL
                                if (request.url?.toString()?.contains("mycard/login") == true) {
                                    // The flag comes from the page being left, not from the link:
                                    // a current URL containing "registrierung" passes true.
                                    openLogin(view.url?.contains("registrierung") == true)
                                    return true
                                }

                                // Lowercased so that upper-case host names still match; a host
                                // such as "shop." plus the domain passes the suffix check, while
                                // one that only ends in the domain text without the dot fails
                                // both.
                                val host = request.url?.host?.lowercase()
                                val isAppDomain = host == "niederoesterreich-card.at" ||
                                    host?.endsWith(".niederoesterreich-card.at") == true
                                // Returning true cancels the load in the WebView, so the page
                                // stays put while the outside app opens the link.
                                if (request.url != null && !isAppDomain) { // Check if it's a different domain
                                    // Open in external browser
                                    val intent = Intent(Intent.ACTION_VIEW, request.url)
                                    // With no app able to open the link, the failure is only
                                    // logged and the click does nothing.
                                    try {
                                        view.context.startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        Timber.w(e, "No activity to open ${request.url}")
                                    }
                                    return true
                                }
                                // Same-domain links fall through to the default handling and load
                                // inside the WebView.
                                return super.shouldOverrideUrlLoading(view, request)
                            }

                            override fun onPageStarted(
                                view: WebView?,
                                url: String?,
                                favicon: Bitmap?
                            ) {
                                super.onPageStarted(view, url, favicon)
                                Timber.d("onPageStarted: $url")
                            }

                            override fun onPageFinished(view: WebView, url: String?) {
                                super.onPageFinished(view, url)
                                // A page without a title reports an empty string rather than null.
                                onTitleChanged?.invoke(view.title ?: "")
                            }

                            override fun doUpdateVisitedHistory(
                                view: WebView?,
                                url: String?,
                                isReload: Boolean
                            ) {
                                super.doUpdateVisitedHistory(view, url, isReload)
                                // Refreshed on each history change, so the bar buttons follow
                                // redirects and in-page navigation as well as full loads.
                                backEnabled.value = view?.canGoBack() ?: false
                                forwardEnabled.value = view?.canGoForward() ?: false
                            }
                        }
                        webChromeClient = object : WebChromeClient() {
                            override fun onShowFileChooser(
                                webView: WebView?,
                                callback: ValueCallback<Array<Uri>>?,
                                params: FileChooserParams?
                            ): Boolean {
                                Timber.d("onShowFileChooser")

                                // Returning true tells the WebView the app will answer the
                                // callback later through the launcher.
                                return if (callback != null && params != null) {
                                    filePathCallback.value = callback
                                    launcher.launch(params)
                                    true
                                } else {
                                    super.onShowFileChooser(webView, callback, params)
                                }
                            }
                        }
                        // Turned on only when the app's debuggable flag is set; the call acts on
                        // every WebView in the process, not only this one.
                        WebView.setWebContentsDebuggingEnabled(
                            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                        )
                        with(settings) {
                            javaScriptEnabled = true
                            javaScriptCanOpenWindowsAutomatically = true
                            loadsImagesAutomatically = true
                            domStorageEnabled = true
                        }

                        // Without a given name, the object is exposed to page scripts as
                        // "Android".
                        jsInterface?.let { jsInterface ->
                            addJavascriptInterface(jsInterface, jsInterfaceName ?: "Android")
                        }

                        // Third-party cookies are enabled for this WebView.
                        cookieManager.setAcceptThirdPartyCookies(this, true)
                        cookieManager.acceptCookie()

                        // The default query parameters are added once here; the refresh button
                        // adds them again to the current URL.
                        val urlWithParams = url.appendDefaultQueryParams()

                        Timber.d("loadUrl: $urlWithParams")

                        loadUrl(urlWithParams)

                        webViewRef.value = this
                    }
                },
                update = {
                    webViewRef.value = it
                }
            )
            // Refresh does nothing when the view has no current URL.
            WebViewNavBar(
                modifier = Modifier.fillMaxWidth(),
                canGoBack = backEnabled.value,
                canGoForward = forwardEnabled.value,
                onGoBack = { webViewRef.value?.goBack() },
                onGoForward = { webViewRef.value?.goForward() },
                onRefresh = {
                    webViewRef.value?.url?.let { url ->
                        webViewRef.value?.loadUrl(url.appendDefaultQueryParams())
                    }
                }
            )
        }
    }
}
