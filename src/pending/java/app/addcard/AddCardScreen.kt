/*
 * AddCardFlow connects the view model to the screen. It collects the view model's state into
 * uiState and subscribes to its one-off events, turning the two navigation events into caller
 * callbacks and a verify error into an error snackbar. AddCardScreen draws the content inside
 * AppTheme, which is driven by the progress state, and reports user events upward. The flow
 * handles OnVerifyCard itself by launching verifyCard.flow for the card id and collecting it with
 * FlowDispatcher. Every other event goes to viewModel.onEvent.
 */
package app.addcard

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.card.model.AgeGroup
import app.events.FlowDispatcher
import app.theme.colorSystemLocal
import app.ui.fontstate.ErrorState
import app.ui.modifier.screenPadding
import app.ui.snackbar.showMessage
import app.ui.theme.AppTheme
import app.ui.topbar.BackTopBar
import com.brainbehind.AlnoRio.R
import com.norvilio.core.tracking.TrackingScreen
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Stateless content: the state comes in as a value and user actions go out through onEvent, so the
 * caller decides how each event is handled.
 */
@Composable
fun AddCardScreen(
    modifier: Modifier,
    state: AddCardDataState,
    navigateToBuyCard: () -> Unit,
    onEvent: (AddCardEvent) -> Unit
) = AppTheme(state.progressBarState) {
    SimpleScreenLayout(
        modifier,
        onEvent, navigateToBuyCard, state
    )
}

@Composable
fun AddCardFlow(
    viewModel: AddCardViewModel = hiltViewModel(),
    navigateToRegisterCard: (Long, AgeGroup, String) -> Unit,
    navigateToTelneNo: (Long, String, String) -> Unit,
    navigateToBuyCard: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // The Unit key runs this once each time the flow enters composition, so recomposition does not
    // record the screen again.
    LaunchedEffect(Unit) { viewModel.trackScreen(TrackingScreen.AddCard) }
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // Wrapping the callbacks keeps the long-lived event collector calling the latest lambdas, not
    // the ones captured on first composition.
    val currentNavigateToRegisterCard = rememberUpdatedState(navigateToRegisterCard)
    val currentNavigateToTelneNo = rememberUpdatedState(navigateToTelneNo)
    // Keyed on the view model, so the onEach pipeline is built once; the
    // collectAsStateWithLifecycle call below runs it only while the lifecycle is at least STARTED,
    // and its value is unused.
    remember(viewModel) { viewModel.events.onEach { event ->
        when (event) {
            is NavigateToRegisterCard -> currentNavigateToRegisterCard.value(
                event.cardNumber,
                event.ageGroup,
                event.ticketName
            )

            is NavigateToTelneNo -> currentNavigateToTelneNo.value(
                event.cardNumber,
                event.fistname,
                event.lastname
            )

            is ShowVerifyCardIdRequestError -> snackbarHostState.showMessage(
                event.errorMsg.asString(context),
                ErrorState,
                R.drawable.ic_tab_info
            )
        }
    } }.collectAsStateWithLifecycle(null)
    Scaffold(
        modifier = Modifier.fillMaxSize().screenPadding(),
        topBar = { BackTopBar(onNavigateBack) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colorSystemLocal.current.surface.base
    ) { padding ->
        AddCardScreen(
            Modifier.padding(padding), uiState.value, navigateToBuyCard
        ) {
            when (it) {
                is OnVerifyCard -> {
                    val cardNumber = it.cardId
                    // Launched in viewModelScope, so the check keeps running across recomposition
                    // and after the screen leaves composition, until the view model is cleared.
                    viewModel.viewModelScope.launch {
                        viewModel.verifyCard.flow(cardNumber).collect(FlowDispatcher(12, viewModel, cardNumber))
                    }
                }

                else -> viewModel.onEvent(it)
            }
        }
    }
}
