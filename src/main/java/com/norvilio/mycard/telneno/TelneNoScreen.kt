/*
 * Renders the screen for adding a registered card: a form whose name and card-number fields are
 * shown from state, an editable birthdate field, and a main button that stays disabled until a
 * birthdate is set. TelneNoScreen collects the view model's state and one-shot side effects,
 * passes the state down to TelneNoScreenContent and sends every user action back as a
 * TelneNoScreenEvents value through model::onTriggerEvent. A side effect either calls
 * navigateToMyCards or shows an error snackbar, while the state controls the retry-later dialog
 * and the loading overlay. The previews render the content alone, with no view model.
 */
package com.norvilio.mycard.telneno

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.ui_core.components.AppDialog
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.snackbar.showSnackbar
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.mycard.R
import kotlinx.coroutines.flow.onEach

/**
 * navigateToMyCards defaults to an empty lambda, so a NavigateToMyCards effect does nothing unless
 * the caller passes a callback; onBackClicked has no default and goes straight to the toolbar.
 */
@Composable
fun TelneNoScreen(
    model: TelneNoViewModel = hiltViewModel(),
    navigateToMyCards: () -> Unit = {},
    onBackClicked: () -> Unit,
) {
    val context = LocalContext.current
    // Kept across recompositions because the side-effect collector below captures this instance; a
    // new host on each recomposition would no longer match the one AlnoRioSnackbar displays.
    val snackbarHostState = remember {
        SnackbarHostState()
    }

    // Collection runs only while the lifecycle is at least STARTED, and reading state.value inside
    // the Scaffold content recomposes it on each new state.
    val state = model.state.collectAsStateWithLifecycle()

    // The collector below outlives recompositions, so it reads the callback through this holder
    // and always calls the latest lambda without restarting collection.
    val currentNavigateToMyCards = rememberUpdatedState(navigateToMyCards)
    // Builds the effect pipeline once per model and context pair; collectAsStateWithLifecycle only
    // drives the onEach handler, and its collected value is never read. A new model or context
    // rebuilds the pipeline and restarts collection.
    remember(model, context) {
        model.sideEffect.onEach { sideEffect ->
        when (sideEffect) {
            is TelneNoScreenSideEffect.NavigateToMyCards -> {
                currentNavigateToMyCards.value()
            }

            is TelneNoScreenSideEffect.ShowErrorSnackbar -> {
                // The text config is turned into a string with the Context captured when the
                // pipeline was built.
                val message = sideEffect.textConfig.resolve(context)
                // The icon comes from the auth module's resources, not this module's R.
                snackbarHostState.showSnackbar(
                    message = message,
                    style = SnackbarStyle.Error,
                    iconRes = com.norvilio.auth.R.drawable.ic_tab_info,
                )
            }
        }
        }
    }.collectAsStateWithLifecycle(initialValue = null)

    // systemBarsPadding keeps the toolbar and snackbar clear of the system bars, and paddingValues
    // keeps the content below the toolbar.
    Scaffold(
        modifier =
            Modifier
                .fillMaxSize()
                .systemBarsPadding(),
        topBar = {
            AppToolbar(
                title = stringResource(R.string.add_registered_card_nav_bar_title),
                onBackButtonClicked = onBackClicked,
            )
        },
        snackbarHost = { AlnoRioSnackbar(snackbarHostState) },
    ) { paddingValues ->
        TelneNoScreenContent(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            state = state.value,
            onTriggerEvent = model::onTriggerEvent,
        )
    }
}

/**
 * Stateless: it only reads state and reports events, and the no-op default for onTriggerEvent lets
 * the previews call it without a view model.
 */
@Composable
private fun TelneNoScreenContent(
    modifier: Modifier = Modifier,
    state: TelneNoScreenState,
    onTriggerEvent: (TelneNoScreenEvents) -> Unit = {},
) {
    // Children are stacked in order, so the dialog and the progress bar are drawn over the form
    // and footer.
    Box(
        modifier = modifier.background(AlnoRioTheme.colorSystem.surface.primary),
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize(),
        ) {
            val (form, footer, gradient) = createRefs()

            // Top is tied to the parent and bottom to the footer's top, and with fillToConstraints
            // in both directions the list scrolls inside the space above the button instead of
            // running under it.
            TelneNoForm(
                modifier =
                    Modifier.constrainAs(form) {
                        top.linkTo(parent.top)
                        bottom.linkTo(footer.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                state = state,
                onTriggerEvent = onTriggerEvent,
            )
            // Only the bottom and sides are constrained, so the footer keeps its content height
            // and stays pinned to the bottom.
            Column(
                modifier =
                    Modifier
                        .constrainAs(footer) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }.background(AlnoRioTheme.colorSystem.surface.primary)
                        .padding(AlnoRioTheme.spacings.lg),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Enabled only when birthdate is non-null; no other field is checked here before
                // OnAddCardClicked is sent.
                PrimaryButton(
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    title = stringResource(R.string.add_registered_card_button_main_title),
                    enabled = state.birthdate != null,
                    onClick = {
                        onTriggerEvent(TelneNoScreenEvents.OnAddCardClicked)
                    },
                )
            }
            // Its bottom sits on the footer's top, the same line where the form ends, so this
            // lg-tall strip overlaps the bottom of the list and fades from a fully transparent
            // surface color to a fixed opaque color.
            Box(
                modifier =
                    Modifier
                        .constrainAs(gradient) {
                            bottom.linkTo(footer.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }.height(AlnoRioTheme.spacings.lg)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    AlnoRioTheme.colorSystem.surface.primary.copy(alpha = 0f),
                                    Color(0xFFF1F1F3),
                                ),
                            ),
                        ),
            )
        }

        // Both ways of closing the dialog send HideRetryLaterDialog, so it stays on screen until
        // the view model clears showRetryLaterDialog.
        if (state.showRetryLaterDialog) {
            RetryLaterDialog(
                onDismiss = {
                    onTriggerEvent(TelneNoScreenEvents.HideRetryLaterDialog)
                },
            )
        }
        // Shown only for the Loading state, and drawn last so it lies on top of everything else.
        if (state.progressBarState is ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }
    }
}

/**
 * Dismissing from outside and pressing the positive button both call the same onDismiss.
 */
@Composable
private fun RetryLaterDialog(onDismiss: () -> Unit) {
    AppDialog(
        title = stringResource(R.string.add_registered_card_popup_label_title),
        buttonPaddingValues = PaddingValues(horizontal = 20.dp),
        posButtonTitle = stringResource(R.string.add_registered_card_popup_button_title),
        onDismissRequest = onDismiss,
        onPosButtonClicked = onDismiss,
    ) {
    }
}

/**
 * Each field helper takes state, and the birthdate one also takes onTriggerEvent; each returns a
 * function that is invoked with the item's LazyItemScope as its receiver.
 */
@Composable
private fun TelneNoForm(
    modifier: Modifier = Modifier,
    state: TelneNoScreenState,
    onTriggerEvent: (TelneNoScreenEvents) -> Unit = {},
) {
    LazyColumn(
        modifier = modifier,
        contentPadding =
            PaddingValues(
                AlnoRioTheme.spacings.lg,
            ),
    ) {
        // The gaps between fields are fixed dp values, while the list's outer padding comes from
        // the theme's lg spacing.
        item {
            Spacer(Modifier.height(24.dp))
        }
        item {
            Text(
                text = stringResource(R.string.add_registered_card_form_label_first_name),
                style = AlnoRioTheme.typography.body.sm.regular,
                color = AlnoRioTheme.colorSystem.text.primary,
            )
            // The field is display-only, so this screen sends no event for first-name edits.
            TelneNoFirstnameItem(state)(this)
        }
        item {
            Spacer(Modifier.height(16.dp))
        }
        item {
            Text(
                text = stringResource(R.string.add_registered_card_form_label_last_name),
                style = AlnoRioTheme.typography.body.sm.regular,
                color = AlnoRioTheme.colorSystem.text.primary,
            )
            // The field is display-only, so this screen sends no event for last-name edits.
            TelneNoLastnameItem(state)(this)
        }
        // The card number is shown from state and cannot be edited on this screen.
        item { TelneNoCardNumberItem(state)(this) }
        // Unlike the name fields, the card number item has no label and no spacer before it, so it
        // sits directly under the last-name field.
        item {
            Spacer(Modifier.height(16.dp))
        }
        item {
            Text(
                text = stringResource(R.string.add_registered_card_form_label_birthdate),
                style = AlnoRioTheme.typography.body.sm.regular,
                color = AlnoRioTheme.colorSystem.text.primary,
            )
            // Every date change is sent as SetBirthdate. The field shows state.birthdate, so
            // the displayed value changes only when the view model updates the state.
            TelneNoBirthdateItem(state, onTriggerEvent).invoke(this)
        }
    }
}

/**
 * Default state: the birthdate is unset, so the preview shows the main button disabled.
 */
@Preview
@Composable
private fun TelneNoScreenPreview() {
    AlnoRioTheme {
        TelneNoScreenContent(
            state =
                TelneNoScreenState().copy(
                ),
        )
    }
}

/**
 * The birthdate label string is reused as sample error text to show the field's error styling.
 */
@Preview
@Composable
private fun TelneNoScreenErrorPreview() {
    AlnoRioTheme {
        TelneNoScreenContent(
            state =
                TelneNoScreenState().copy(
                    birthdateError = TextConfig.Resource(R.string.add_registered_card_form_label_birthdate),
                ),
        )
    }
}

/**
 * Shows the retry-later dialog over the default form; its dismiss event goes to the no-op default
 * handler.
 */
@Preview
@Composable
private fun TelneNoScreenRetryLaterPreview() {
    AlnoRioTheme {
        TelneNoScreenContent(
            state =
                TelneNoScreenState().copy(
                    showRetryLaterDialog = true,
                ),
        )
    }
}
