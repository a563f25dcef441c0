/*
 * Renders the add-card screen and ties it to AddCardViewModel. AddCardScreen collects the view
 * model's state, turns its one-shot side effects into navigation callbacks or an error snackbar,
 * and passes the state to AddCardContent. AddCardContent keeps no state of its own: it draws the
 * header, the card-id field and the buttons from AddCardDataState. It reports user input only
 * through onTriggerEvent, so every edit goes through the view model before it appears on screen.
 */
package com.norvilio.mycard.addcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.onEach

import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.mycard.R
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.components.SecondaryButton
import com.norvilio.ui_core.components.ButtonSeparator
import com.norvilio.ui_core.components.LoadingIndicatorWrapper
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.snackbar.showSnackbar
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun AddCardScreen(
    model: AddCardViewModel = hiltViewModel(),
    navigateToRegisterCard: (cardId: Long, ageGroup: AgeGroup, ticketName: String) -> Unit,
    navigateToTelneNo: (cardId: Long, firstName: String, lastName: String) -> Unit,
    navigateToBuyCard: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Keyed on Unit, so the screen is tracked once each time this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        model.trackScreen(trackingScreen = TrackingScreen.AddCard)
    }

    // Read here because the side-effect handler below runs in a coroutine outside composition,
    // where LocalContext cannot be read; it is needed there to resolve the error message.
    val context = LocalContext.current
    // Remembered so the handler and AlnoRioSnackbar share one host across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }

    // By default collection pauses while the lifecycle is below STARTED, so the UI stops receiving
    // state updates while the screen is in the background.
    val state by model.state.collectAsStateWithLifecycle()

    // Wrapping the callbacks lets the long-lived side-effect collector always call the latest
    // lambdas the caller passed, without rebuilding or restarting the flow when they change.
    val currentNavigateToRegisterCard = rememberUpdatedState(navigateToRegisterCard)
    val currentNavigateToTelneNo = rememberUpdatedState(navigateToTelneNo)
    // The onEach-wrapped flow is built once per model instance. Collecting it with
    // collectAsStateWithLifecycle(null) is what actually runs the handler, and only while the
    // lifecycle is at least STARTED; the collected value itself is never read. The effect's
    // cardNumber is passed on as the callback's cardId argument.
    remember(model) { model.sideEffects.onEach { sideEffect ->
        when (sideEffect) {
            is AddCardSideEffects.NavigateToRegisterCard -> currentNavigateToRegisterCard.value(
                sideEffect.cardNumber,
                sideEffect.ageGroup,
                sideEffect.ticketName
            )

            is AddCardSideEffects.NavigateToTelneNo -> currentNavigateToTelneNo.value(
                sideEffect.cardNumber,
                sideEffect.fistname,
                sideEffect.lastname
            )

            is AddCardSideEffects.ShowVerifyCardIdRequestError -> {
                // The message is resolved against the context captured above at the moment the
                // effect arrives, so it follows the current configuration's locale.
                snackbarHostState.showSnackbar(
                    message = sideEffect.errorMsg.resolve(context),
                    style = SnackbarStyle.Error,
                    iconRes = com.norvilio.auth.R.drawable.ic_tab_info,
                )
            }
        }
    } }.collectAsStateWithLifecycle(null)

    // navigationBarsPadding keeps the content above the system navigation bar. The paddings handed
    // to the content lambda reserve the toolbar's space, which is why AddCardContent applies them.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            AppToolbar(
                onBackButtonClicked = onNavigateBack,
                title = stringResource(id = R.string.add_card_nav_bar_title)
            )
        },
        snackbarHost = {
            AlnoRioSnackbar(
                snackbarHostState = snackbarHostState,
            )
        },
        containerColor = AlnoRioTheme.colorSystem.surface.primary,
    ) { paddings ->
        AddCardContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
            state = state,
            navigateToBuyCard = navigateToBuyCard,
            onTriggerEvent = model::onTriggerEvent,
        )
    }
}

/**
 * with(state) lets the body read progressBarState, cardId and cardIdError directly. The function
 * only draws and forwards events; it never changes the state itself.
 */
@Composable
private fun AddCardContent(
    modifier: Modifier = Modifier,
    state: AddCardDataState,
    navigateToBuyCard: () -> Unit,
    onTriggerEvent: (AddCardEvents) -> Unit,
) = with(receiver = state) {
    // The whole column sits inside the wrapper, so the view model's progressBarState controls the
    // loading display for the entire form.
    LoadingIndicatorWrapper(progressBarState = progressBarState) {
        // Vertical scrolling keeps the lower buttons reachable when the content is taller than the
        // space left, for example with the keyboard open.
        Column(
            modifier = modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Stacks the card logo over the header background. Both are centred at the top, and
            // the logo is pushed 30dp down inside the background.
            Box {
                Image(
                    painter = painterResource(R.drawable.ic_header_background),
                    contentDescription = "",
                    modifier = Modifier.align(alignment = Alignment.TopCenter)
                )
                Box(
                    modifier = Modifier
                        .padding(top = 30.dp)
                        .align(alignment = Alignment.TopCenter)
                ) {
                    Image(
                        modifier = Modifier
                            .height(height = 168.dp)
                            .align(alignment = Alignment.TopCenter),
                        painter = painterResource(R.drawable.ic_header_noe_card_logo),
                        contentDescription = "",
                    )
                }
            }

            Spacer(Modifier.height(AlnoRioTheme.spacings.xxxl))

            Text(
                text = stringResource(id = R.string.add_card_label_headline),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center,
                style = AlnoRioTheme.typography.headlines.rando.h1
            )

            Spacer(Modifier.height(AlnoRioTheme.spacings.xs))

            Box(
                modifier = Modifier
                    .width(40.dp)
                    .height(5.dp)
                    .background(
                        AlnoRioTheme.colorSystem.surface.accentYellow,
                        RoundedCornerShape(6.dp)
                    )
            )

            Spacer(Modifier.height(AlnoRioTheme.spacings.xl))

            // The displayed text always comes from state.cardId. Each keystroke sends
            // OnCardIdChanged, and the text changes only after the view model updates cardId.
            // KeyboardType.Number only picks the soft keyboard; it does not filter what is sent.
            AlnoRioTextField(
                value = cardId,
                onValueChange = { onTriggerEvent(AddCardEvents.OnCardIdChanged(newCardId = it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                label = {
                    Text(
                        text = stringResource(id = R.string.add_card_card_id_label),
                    )
                },
                supportingText = if (cardIdError != null) {
                    {
                        // Shown only while cardIdError is non-null. isError below uses the same
                        // check, so the red field style and the message appear and disappear
                        // together.
                        ErrorMessage(
                            Modifier.fillMaxWidth(),
                            cardIdError
                        )
                    }
                } else {
                    // With null the field gets no supporting-text slot, so no space is reserved
                    // under it when there is no error.
                    null
                },
                isError = cardIdError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )

            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

            val text = stringResource(id = R.string.add_card_button_validate_card_number)
            // This is the only check in the UI: "" disables the button and "1" enables it. Any
            // further validation of the number is left to the view model when it handles
            // OnCheckButtonClicked.
            val enabled = cardId.isNotEmpty()
            // The click only sends an event. Any resulting navigation or error comes back later
            // through the side-effect flow collected in AddCardScreen.
            PrimaryButton(
                title = text,
                enabled = enabled,
                onClick = { onTriggerEvent(AddCardEvents.OnCheckButtonClicked) },
            )

            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

            ButtonSeparator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg)
            )

            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

            Text(
                text = stringResource(id = R.string.add_card_label_purchase_card_button_header),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center,
                style = AlnoRioTheme.typography.body.base.regular
            )

            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

            val label = stringResource(R.string.add_card_button_purchase_card)
            // Unlike the check button, this calls the navigation callback directly and sends no
            // event to the view model.
            SecondaryButton(
                title = label,
                onClick = navigateToBuyCard,
            )

            Spacer(Modifier.height(AlnoRioTheme.spacings.xxl))
        }
    }
}

/**
 * Builds the full screen with no-op callbacks. The view model comes from hiltViewModel, so the
 * preview shows whatever state that instance starts with.
 */
@Preview
@Composable
private fun AddCardScreenPreview() {
    AlnoRioTheme {
        AddCardScreen(
            model = hiltViewModel(),
            navigateToRegisterCard = { _, _, _ -> },
            navigateToTelneNo = { _, _, _ -> },
            navigateToBuyCard = {},
            onNavigateBack = {},
        )
    }
}

/**
 * Takes exactly the same arguments as the preview above, so it renders from the same initial
 * view-model state.
 */
@Preview
@Composable
private fun AddCardScreenFilledPreview() {
    AlnoRioTheme {
        AddCardScreen(
            model = hiltViewModel(),
            navigateToRegisterCard = { _, _, _ -> },
            navigateToTelneNo = { _, _, _ -> },
            navigateToBuyCard = {},
            onNavigateBack = {},
        )
    }
}
