/*
 * Immutable snapshot of the auth web screen; the defaults describe an idle screen with no URL,
 * cookie, token or pending action.
 */
package com.norvilio.app.ui.web

import com.norvilio.auth.domain.TokenInfo
import com.norvilio.core.ProgressBarState
import com.norvilio.core.WebViewAction

data class AuthWebScreenDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val url: String =   "",
    val token: TokenInfo? = null,
    val cookieString: String = "",
    val webViewAction: WebViewAction? = null
)
