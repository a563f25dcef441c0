package app.home

import androidx.lifecycle.SavedStateHandle
import app.auth.TokenViewModel
import app.auth.session.BearerTokenClearer
import app.auth.session.PreferencesFlowProvider
import app.auth.session.SaveTokensUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** View model of the home screen; all of its behaviour comes from [TokenViewModel]. */
@HiltViewModel
class HomeViewModel @Inject constructor(
  handle: SavedStateHandle,
  bearerTokenClearer: BearerTokenClearer,
  preferencesFlowProvider: PreferencesFlowProvider,
  saveTokens: SaveTokensUseCase,
  transform: (Any?) -> Any?,
) : TokenViewModel(handle, bearerTokenClearer, preferencesFlowProvider, saveTokens, transform)
