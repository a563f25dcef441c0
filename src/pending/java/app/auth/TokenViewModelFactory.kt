/*
 * Builds a ParamsViewModel from the saved state, with its params retriever given as
 * NavigationRulesLambda(28).
 */
package app.auth

import androidx.lifecycle.SavedStateHandle
import app.navigation3.NavigationRulesLambda
import viewmodel.ParamsViewModel

class TokenViewModelFactory(
    savedStateHandle: SavedStateHandle,
):ParamsViewModel(
    savedStateHandle = savedStateHandle,
    paramsRetriever = NavigationRulesLambda(28),
)
