/*
 * Shows a read-only add-card screen. AddCardContent reads the view model's state and one-shot
 * events, and AddCardForm draws three disabled fields, a popup and a loading indicator from that
 * state. State flows one way from TelneNoViewModel.state into the form, and user actions flow back
 * through viewModel.onAction. Events from viewModel.events go to a ShowSnackbarEffect, which shows
 * error snackbars or calls onBack. The popup can only send DismissPopup, so whether it shows
 * depends entirely on the state the view model emits.
 */
package telneno

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brainbehind.AlnoRio.R
import components.LoadingIndicator
import content.Loading
import kotlinx.coroutines.flow.onEach
import popup.InfoPopup
import theme.AppTheme

@Composable
internal fun FieldContainer(
    modifier: Modifier,
    labels: TelneNoScreenState,
    onAction: (CardAction) -> Unit,
) {
    val spacing = AppTheme.spacings.lg
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(spacing),
    ) {
        // Each item gets its own LazyItemContent: index 0 shows the card number, 1 the first name
        // and 2 the last name.
        item(content = LazyItemContent(labels, 0))
        item(content = LazyItemContent(labels, 1))
        item(content = LazyItemContent(labels, 2))
    }
}

@Composable
internal fun AddCardContent(
    viewModel: TelneNoViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Remembered so the same host survives recomposition, and the effect built below keeps
    // pointing at it.
    val snackbarState = remember { SnackbarHostState() }

    val vmState by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // One-shot events
    val uiEvents = remember(onBack, context) {
        // The effect is rebuilt only when onBack or context change. In this screen an ErrorCleared
        // event ends up calling onBack.
        ShowSnackbarEffect(
            snackbarState = snackbarState,
            onShown = onBack,
            context = context
        )
    }
    // Holds the latest effect, so the flow below, created once per view model, calls the current
    // effect and not the one captured at first composition.
    val currentUiEvents = rememberUpdatedState(uiEvents)
    // The flow is collected only while the lifecycle is at least started. The returned state is
    // never read; collecting it is what runs each event through the effect.
    remember(viewModel) { viewModel.events.onEach { currentUiEvents.value(it) } }.collectAsStateWithLifecycle(null)

    Scaffold(
        modifier = E.d_2.i(Modifier.fillMaxSize()),
        topBar = {
            IconButton(onClick = onBackClicked) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarState)
        },
    ) { paddingValues ->
        AddCardForm(
            modifier = Modifier.padding(paddingValues),
            labels = vmState,
            onAction = viewModel::onAction,
        )
    }
}

@Composable
internal fun AddCardForm(
    modifier: Modifier,
    labels: TelneNoScreenState,
    onAction: (CardAction) -> Unit = {},
) {
    val colors = AppTheme.colors
    // Later children of the Box draw over earlier ones, so the loading indicator covers the fields
    // while progress is Loading.
    Box(modifier = modifier.background(colors.background.primary)) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val fields = createRef()
            FieldContainer(
                modifier = Modifier.constrainAs(fields, WrapToParentConstraint),
                labels = labels,
                onAction = onAction,
            )
        }

        // The popup stays until labels.showRetryLaterDialog turns false. The button and dismiss
        // both only send DismissPopup.
        if (labels.showRetryLaterDialog) {
            AddCardButton(
                onClick = { onAction(DismissPopup) },
            )
        }

        if (labels.progressBarState is Loading) {
            LoadingIndicator()
        }
    }
}

@Composable
fun AddCardButton(
    onClick: () -> Unit
) {
    // The button and a dismiss request run the same onClick, so the caller cannot tell them apart.
    InfoPopup(
        title = stringResource(R.string.add_registered_card_popup_label_title),
        contentPadding = PaddingValues(horizontal = 20.dp),
        buttonText = stringResource(R.string.add_registered_card_popup_button_title),
        onButtonClick = onClick,
        isDismissible = true,
        onDismissRequest = onClick,
        icon = {
            Icon(
                painter = painterResource(R.drawable.ic_tab_info),
                contentDescription = null,
            )
        },
    )
}
