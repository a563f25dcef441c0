/*
 * UI event carrying tokens for DetailViewModel to save.
 */
package app.detail

import app.elements.UiUtils
import com.norvilio.auth.domain.TokenInfo

data class OnSaveToken(val tokenInfo: TokenInfo) : UiUtils()
