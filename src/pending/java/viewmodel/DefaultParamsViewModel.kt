/*
 * A ParamsViewModel that takes its parameters from ClearAllAction(2) instead of the default
 * ClearAllAction(3).
 */
package viewmodel

import androidx.lifecycle.SavedStateHandle
import app.linkstate.ClearAllAction

class DefaultParamsViewModel(
    savedStateHandle: SavedStateHandle,
) : ParamsViewModel(savedStateHandle, ClearAllAction(2))
