/*
 * Callback object that routes a single value to TokenViewModel by kind. Kind 0 wraps the value as
 * a TokenInfo in an OnSaveToken event. Any other kind casts it to WebViewResult and dispatches it
 * as a WebViewResultAction.
 */
package app.auth

import com.norvilio.auth.domain.TokenInfo
import webview.WebViewResult
import webview.WebViewResultAction

class ResultDispatcher(
    val handler: TokenViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> handler.handleEvent(OnSaveToken(value as TokenInfo))
            else -> {
                val r = value as WebViewResult
                handler.dispatch(WebViewResultAction(r))
            }
        }
    }
}
