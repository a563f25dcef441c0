/*
 * Pairs a back-navigable label with the shared screen content, fed by the injected
 * DefaultParamsViewModel. Text typed in the content flows through onInputChange into local state
 * and is echoed as the label title. The content's own title always comes from the view model.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.content.NetworkState
import app.concurrency.DarkColors
import app.ui2.PaddingDefaults
import viewmodel.DefaultParamsViewModel

@Composable
fun NetworkCardScreen(
    viewModel: DefaultParamsViewModel = hiltViewModel(),
    networkState: NetworkState,
    onNavigateBack: () -> Unit,
    openLogin: (String) -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    val (inputText, setInputText) = remember { mutableStateOf("") }
    // Remembering the lambda hands ScreenContent the same instance on every recomposition.
    // setInputText comes from the remembered state, so capturing it once stays valid.
    val onInputChange = remember<(String) -> Unit> {
        { value ->
            setInputText(value)
        }
    }

    // imePadding shrinks the column while the soft keyboard is open, so the input area is not
    // covered.
    Column(
        modifier = Modifier.fillMaxSize().imePadding()
    ) {
        PaddingDefaults.Label(
            title = inputText,
            onNavigateBack = onNavigateBack
        )

        DarkColors.ScreenContent(
            networkState = networkState,
            modifier = Modifier.fillMaxSize(),
            title = state.title,
            onInputChange = onInputChange,
            openLogin = openLogin
        )
    }
}
