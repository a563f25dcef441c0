/*
 * Reads the account email once from the token-derived flow, stores it in the screen state as an
 * empty string when null, and returns the value unchanged.
 */
package account.ui

import app.auth.session.EmailFromTokenFlow
import app.auth.session.PreferencesHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun updateAccountEmail(
  preferencesHolder: PreferencesHolder,
  uiState: MutableStateFlow<AccountSettingsScreenState>
): String? {
  val accountEmail: String? = EmailFromTokenFlow(preferencesHolder).first()
  uiState.update { state ->
    state.copy(accountEmail = accountEmail ?: "")
  }
  return accountEmail
}
