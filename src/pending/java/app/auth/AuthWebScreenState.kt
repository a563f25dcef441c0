/*
 * Immutable snapshot of what the login web view screen renders: progress, url, token, cookies and
 * an optional pending web action.
 */
package app.auth

import com.norvilio.auth.domain.TokenInfo
import common.ProgressBarState
import app.content.WebViewAction

data class AuthWebScreenDataState(
    val progressBarState: ProgressBarState,
    val url: String,
    val token: TokenInfo?,
    val cookieString: String,
    val webViewAction: WebViewAction?,
)
