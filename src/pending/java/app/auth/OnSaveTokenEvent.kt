/*
 * Event carrying a TokenInfo that TokenViewModel is asked to save.
 */
package app.auth

import com.norvilio.auth.domain.TokenInfo
import events.ViewEvent

data class OnSaveToken(val tokenInfo: TokenInfo) : ViewEvent()
