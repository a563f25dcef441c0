/*
 * Holds the immutable snapshot the detail screen renders; DetailViewModel replaces it wholesale
 * through copy whenever any part changes.
 */
package app.detail

import app.content.CommandBuilder
import app.content.NetworkState
import app.content.ProgressBarState
import app.content.WebViewAction
import app.excursions.domain.Excursion
import com.norvilio.auth.domain.TokenInfo

/**
 * The token stays null until a stored token is observed, and cookieString stays empty unless both
 * tokens are non-empty.
 */
data class DetailScreenDataState(
    val progressBarState: ProgressBarState,
    val errorQueue: CommandBuilder,

    val networkState: NetworkState,

    val title: String,
    val url: String,
    val isFavorite: Boolean,
    val excursion: Excursion,
    val token: TokenInfo?,
    val cookieString: String,
    val webViewAction: WebViewAction?
)
