/*
 * Shows a card summary as a full-size column with a flat coral label on top and the shared screen
 * content below. The label's text is local state that the content rewrites through its input
 * callback. State comes from the injected ParamsViewModel and is collected only while the
 * lifecycle is at least started. Login requests go straight back to the caller.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.content.NetworkState
import app.concurrency.DarkColors
import app.theme.Palette
import app.ui2.PaddingDefaults
import viewmodel.ParamsViewModel

@Composable
fun CardSummaryScreen(
    viewModel: ParamsViewModel = hiltViewModel(),
    networkState: NetworkState,
    title: String? = null,
    openLogin: (String) -> Unit
) {
    // Grab the state from the ViewModel
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Remember the text state
    val (textState, setTextState) = remember { mutableStateOf("") }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Because the title is textState, the label recomposes with every value ScreenContent
        // reports. It does not show the screen title.
        PaddingDefaults.Label(
            color = Palette.coral,
            title = textState,
            elevation = 0.dp
        )

        // Use the explicitly passed title, or fall back to the state's title
        val displayTitle = title ?: state.title

        // A caller-supplied title wins over the view model. For example, title "Cards" keeps
        // showing "Cards" even when state.title changes. The remembered lambda keeps one callback
        // instance across recompositions.
        DarkColors.ScreenContent(
            networkState = networkState,
            modifier = Modifier.fillMaxSize(),
            title = displayTitle,
            onInputChange = remember<(String) -> Unit> { { newValue -> setTextState(newValue) } },
            openLogin = openLogin,
        )
    }
}
