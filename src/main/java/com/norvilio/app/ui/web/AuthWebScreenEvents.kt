/*
 * Events the auth web screen sends to its view model: load a URL, or save, observe or clear the
 * stored token.
 */
package com.norvilio.app.ui.web

import com.norvilio.auth.domain.TokenInfo

sealed class AuthWebScreenEvents {
    internal data class OnLoadUrl(val url: String) : AuthWebScreenEvents()
    internal data class OnSaveToken(val tokenInfo: TokenInfo) : AuthWebScreenEvents()
    internal object GetToken : AuthWebScreenEvents()
    internal object ClearToken : AuthWebScreenEvents()
}
