/*
 * Logs, then sets the logged-in flag from the token: any non-null token means logged in, and null
 * means logged out.
 */
package app.actions

import app.logger.AppLogger
import com.norvilio.auth.domain.TokenInfo
import kotlinx.coroutines.flow.update

class SaveTokenCoroutine(
    private val viewModel: ExcursionViewModel,
) {

    operator fun invoke(tokenInfo: TokenInfo?) {
        AppLogger.log()
        viewModel._uiState.update { currentState ->
            currentState.copy(
                isUserLoggedIn = tokenInfo != null
            )
        }
    }
}
