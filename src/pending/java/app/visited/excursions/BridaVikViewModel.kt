/*
 * Exposes a MutableStateFlow of BridaVikDataState that starts with every field at its default.
 */
package app.visited.excursions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.excursion.GetBridaVikUseCase
import kotlinx.coroutines.flow.MutableStateFlow

internal class BridaVikViewModel(
    savedStateHandle: SavedStateHandle,
    getBridaVik: GetBridaVikUseCase,
) : ViewModel() {

    /**
     * It is public and mutable, so any holder can replace the state.
     */
    val state = MutableStateFlow(
        BridaVikDataState()
    )

}
