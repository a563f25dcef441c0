/*
 * Keeps a Compose state holder seeded with the default offline detail screen state.
 */
package app.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class OfflineDetailViewModel: ViewModel() {
    private var _state = mutableStateOf<OfflineDetailScreenDataState>(OfflineDetailScreenDataState())
}
