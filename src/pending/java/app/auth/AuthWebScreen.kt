/*
 * Shows a header bar above a login web view whose url, cookies, token and pending action come from
 * TokenViewModel state, collected with lifecycle awareness. A lifecycle callback sends
 * AppComponent to the view model. Tokens reported by the web view are saved through OnSaveToken
 * events, and web view results go back through dispatch as WebViewResultAction. The header title
 * is local UI state that the web view updates.
 */
package app.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.auth.domain.TokenInfo
import app.content.NetworkState
import components.HeaderBar
import lifecycle.observeLifecycle
import login.showLoginWebView
import webview.WebViewResult
import webview.WebViewResultAction

@Composable
fun AuthWebContent(
    viewModel: TokenViewModel = hiltViewModel(),
    networkState: NetworkState,
    onNavigateBack: () -> Unit,
    onNavigateToLogin: (TokenInfo) -> Unit,
    onNavigateToHome: ((TokenInfo) -> Unit)? = null,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The title starts empty and survives recomposition. Because it uses remember rather than a
    // saveable state, it resets when the composition is recreated.
    var headerIcon by remember { mutableStateOf("") }

    // Only the third callback slot is filled and the other five are null. Each time that callback
    // fires, AppComponent is sent again.
    observeLifecycle(null, null, { viewModel.handleEvent(AppComponent) }, null, null, null)

    // The same modifier sizes the Column (after passing through E.d_2.i) and is also handed to the
    // web view as its page modifier.
    val containerModifier = Modifier.fillMaxSize()
    Column(modifier = E.d_2.i(containerModifier)) {
        HeaderBar(
            title = headerIcon,
            onLeadingClick = onNavigateBack,
        )
        showLoginWebView(
            networkState = networkState,
            page = containerModifier,
            token = state.token,
            onTokenSaved = { token ->
                viewModel.handleEvent(OnSaveToken(token))
            },
            cookieString = state.cookieString,
            url = state.url,
            webAction = state.webViewAction,
            onLogin = { token: TokenInfo ->
                viewModel.handleEvent(OnSaveToken(token))
                onNavigateToLogin(token)
            },
            onIconChange = { headerIcon = it },
            onTokenCheck = onNavigateToHome,
            onNoCookies = { r: WebViewResult -> viewModel.dispatch(WebViewResultAction(r)) },
        )
    }
}
