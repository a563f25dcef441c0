/*
 * Builds the card-renewal screen. RenewCardScreen collects the view model's state and side
 * effects, requests card offers on entry, and passes the state and an event callback to
 * RenewCardScreenContent. RenewCardScreenContent places the offer list, cart overlay, success
 * overlay, a timed overflow snackbar, an error view, a bottom sheet and a spinner in one
 * ConstraintLayout. The bottom sheet switches on the renew-other-card UI state between card-number
 * entry, a read-only verification form with a birthdate picker, and a locked message. User actions
 * go back as RenewCardScreenEvents values; the only state held in this file is the snackbar flag,
 * which it shares with the list items.
 */
package com.norvilio.shop.ui.renewcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.core.ProgressBarState
import com.norvilio.shop.R
import com.norvilio.shop.ui.buycard.components.CartAdditionSuccessOverlay
import com.norvilio.shop.ui.buycard.components.CartOverlay
import com.norvilio.shop.ui.buycard.components.CartOverlayType
import com.norvilio.shop.ui.buycard.components.toCartOverlayData
import com.norvilio.shop.ui.renewcard.components.RenewCardToolbar
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.AlnoRioDatePicker
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.castleOrange
import io.ktor.http.Url
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import org.joda.time.LocalDate

val a = Url("")

/**
 * Entry composable for the screen. The view model comes from Hilt by default, and both navigation
 * callbacks default to no-ops. The state is collected with collectAsStateWithLifecycle, so
 * collection pauses while the lifecycle is below STARTED.
 */
@Composable
fun RenewCardScreen(
    viewModel: RenewCardViewModel = hiltViewModel(),
    navigateShopSummary: () -> Unit = {},
    onBackClicked: () -> Unit = {}
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    val listState = rememberLazyListState()
    // A fixed shift added to the index carried by a ScrollToRenewItem effect before scrolling. For
    // example, an effect with index 2 scrolls the LazyColumn to position 5.
    val itemOffset = 3
    // Remembering the onEach-wrapped flow per view model keeps the same flow instance across
    // recompositions, so the collection is not restarted on every recomposition. Only the
    // collection matters here: it runs the handler and its suspend scroll inside a lifecycle-aware
    // coroutine. The collected value itself, starting at null, is never read.
    remember(viewModel) { viewModel.sideEffect.onEach { effect ->
        when (effect) {
            is RenewCardSideEffects.ScrollToRenewItem -> {
                listState.animateScrollToItem(itemOffset + effect.index)
            }
        }
    } }.collectAsStateWithLifecycle(initialValue = null)
    // Keyed on Unit, so the load request fires once each time the screen enters composition. It
    // does not fire again on recomposition.
    LaunchedEffect(Unit) {
        viewModel.onTriggerEvent(RenewCardScreenEvents.LoadCardOffers)
    }

    // The toolbar's cart action closes the success overlay before navigating, so the view model
    // state no longer asks for the overlay when the screen is shown again.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            RenewCardToolbar(
                onBackClick = onBackClicked,
                onCartActionClicked = {
                    viewModel.onTriggerEvent(RenewCardScreenEvents.CloseCartAdditionSuccessOverlay)
                    navigateShopSummary()
                }
            )
        }
    ) { paddingValues ->
        RenewCardScreenContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            state = state,
            listState = listState,
            navigateShopSummary = navigateShopSummary,
            onTriggerEvent = viewModel::onTriggerEvent
        )
    }
}

/**
 * Stateless apart from the overflow snackbar flag; everything else comes from state. The
 * ExperimentalMaterial3Api opt-in covers ModalBottomSheet and its sheet state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RenewCardScreenContent(
    modifier: Modifier = Modifier,
    state: RenewCardScreenDataState,
    listState: LazyListState = rememberLazyListState(),
    navigateShopSummary: () -> Unit = {},
    onTriggerEvent: (RenewCardScreenEvents) -> Unit = {}
) {
    // The MutableState object itself is handed to renewCardListItems so that list items can switch
    // the snackbar on. The delegated var below reads and resets the same flag here.
    val showOverflowSnackbarState = remember { mutableStateOf(false) }
    var showOverflowSnackbar by showOverflowSnackbarState

    ConstraintLayout(
        modifier = modifier
            .background(Color.White)
    ) {
        // Six references for the constrained children. Each one is only used when its branch below
        // is composed.
        val (listRef, cartRef, successRef, errorRef, snackbarRef, boxRef) = createRefs()
        if (state.productsLoaded) {
            // This Box has no content. It spans the band from the cart overlay's top to the
            // parent's bottom. The list's bottom is anchored to this box's top, which ties the
            // list's height to where the cart overlay sits.
            Box(
                modifier = Modifier.constrainAs(boxRef) {
                    top.linkTo(cartRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
            )
            // With Dimension.fillToConstraints, the list's height is exactly the space between the
            // parent top and the box top, so its items scroll inside that band. The extra 24dp of
            // bottom content padding keeps the last item clear of the band's edge.
            LazyColumn(
                modifier = Modifier.constrainAs(listRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(boxRef.top)
                    height = Dimension.fillToConstraints
                },
                state = listState,
                contentPadding = PaddingValues(
                    top = AlnoRioTheme.spacings.lg,
                    start = AlnoRioTheme.spacings.lg,
                    end = AlnoRioTheme.spacings.lg,
                    bottom = 24.dp
                )
            ) {
                // Adds the offer rows to the LazyColumn. The rows get the screen state, the event
                // callback and the shared snackbar flag.
                renewCardListItems(
                    state = state,
                    onTriggerEvent = onTriggerEvent,
                    showOverflowSnackbar = showOverflowSnackbarState
                )
            }
            // Keyed on state.cart, so the overlay data is recomputed only when the cart value
            // changes, not on every recomposition.
            val cartOverlayData = remember(state.cart) { state.cart.toCartOverlayData() }
            // Pinned to the bottom of the layout. Its button sends PropagateCart.
            CartOverlay(
                modifier = Modifier.constrainAs(cartRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
                data = cartOverlayData,
                type = CartOverlayType.CART,
                buttonText = stringResource(R.string.renew_bottom_sheet_filled_button_add_to_cart),
                onButtonClick = { onTriggerEvent(RenewCardScreenEvents.PropagateCart) }
            )
            // The success overlay is constrained to all four parent edges. Tapping it anywhere
            // closes it and navigates to the shop summary; onRequestClose only closes it.
            if (state.showCartAdditionSuccessOverlay) {
                CartAdditionSuccessOverlay(
                    modifier = Modifier
                        .constrainAs(successRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .clickable {
                            onTriggerEvent(RenewCardScreenEvents.CloseCartAdditionSuccessOverlay)
                            navigateShopSummary()
                        },
                    onRequestClose = { onTriggerEvent(RenewCardScreenEvents.CloseCartAdditionSuccessOverlay) })
            }
            if (showOverflowSnackbar) {
                // The effect starts when this branch enters composition, waits 3000 ms, then
                // clears the flag, which removes the snackbar. If the flag is set to true again
                // while it is already true, the timer is not restarted, so the three seconds count
                // from when the snackbar first appeared. A false-then-true cycle starts a new
                // timer.
                LaunchedEffect(Unit) {
                    delay(3000L)
                    showOverflowSnackbar = false
                }
                // Anchored just above the cart overlay.
                OverflowSnackbar(
                    modifier = Modifier.constrainAs(snackbarRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(cartRef.top)
                    }
                )
            }
        }

        // This check sits outside the productsLoaded branch, so the error view can appear with or
        // without the list. Its retry button sends LoadCardOffers again.
        if (state.productsLoadingError) {
            ErrorScreen(
                modifier = Modifier.constrainAs(errorRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
                onClick = { onTriggerEvent(RenewCardScreenEvents.LoadCardOffers) }
            )
        }
        // The sheet is composed whenever the renew-other UI state is anything other than None.
        // Dismissing it only sends OnDismissRenewOther, so the sheet stays on screen until the
        // view model sets the state back to None.
        if (state.renewOtherDataState.uiState !is RenewOtherCardStateManager.UiState.None) {
            // skipPartiallyExpanded makes the sheet open straight to full height, with no
            // half-expanded stop.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            ModalBottomSheet(
                onDismissRequest = {
                    onTriggerEvent(RenewCardScreenEvents.RenewOtherCardEvents.OnDismissRenewOther)
                },
                sheetState = sheetState,
                containerColor = AlnoRioTheme.colorSystem.surface.primary,
                scrimColor = Color(0x66000000),
                dragHandle = { BottomSheetDefaults.DragHandle() }
            ) {
                // The sheet's events are forwarded unchanged to the screen's onTriggerEvent.
                RenewOtherCardSheetContent(
                    state = state.renewOtherDataState,
                    onEvent = { event ->
                        onTriggerEvent(event)
                    }
                )
            }
        }
        // Composed last in the layout, so the loading spinner draws on top of the list, the
        // overlays and the error view.
        if (state.progressBarState is ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }
    }
}

/**
 * A centred column with an illustration, a message and a button that calls onClick. It has the
 * same layout as ErrorScreen but different texts.
 */
@Composable
internal fun EmptyScreen(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
        // fillMaxWidth(0.7f) gives the image 70% of the available width. ContentScale.FillWidth
        // scales it to that width and keeps its aspect ratio.
        Image(
            painter = painterResource(R.drawable.renew_empty),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(0.7f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
        Text(
            text = stringResource(R.string.renew_empty_label_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AlnoRioTheme.spacings.lg),
            color = AlnoRioTheme.colorSystem.text.primary,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.headlines.graebenbach.h3
        )
        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
        PrimaryButton(
            modifier = Modifier,
            title = stringResource(R.string.renew_empty_button_title),
            onClick = { onClick() }
        )
    }
}

/**
 * The same layout as EmptyScreen, showing the general error text. The reload button calls onClick,
 * which the caller wires to LoadCardOffers.
 */
@Composable
private fun ErrorScreen(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
        Image(
            painter = painterResource(R.drawable.renew_empty),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(0.7f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
        Text(
            text = stringResource(R.string.general_error_label_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AlnoRioTheme.spacings.lg),
            color = AlnoRioTheme.colorSystem.text.primary,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.headlines.graebenbach.h3
        )
        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
        PrimaryButton(
            modifier = Modifier,
            title = stringResource(R.string.offline_button_reload),
            onClick = { onClick() },
        )
    }
}

/**
 * The bottom sheet body, chosen from state.uiState. A Box is used so the loading spinner can be
 * layered over whichever form is showing.
 */
@Composable
private fun RenewOtherCardSheetContent(
    state: RenewOtherCardStateManager.DataState,
    modifier: Modifier = Modifier,
    onEvent: (RenewCardScreenEvents.RenewOtherCardEvents) -> Unit = {}
) {
    val context = LocalContext.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // None renders nothing. The sheet is not composed in that state anyway, but the branch
        // keeps the when covering every case.
        when (val uState = state.uiState) {
            is RenewOtherCardStateManager.UiState.CardNumberInput -> {
                CardNumberInputContent(
                    modifier = Modifier.fillMaxWidth(),
                    uiState = uState,
                    onEvent = onEvent
                )
            }
            is RenewOtherCardStateManager.UiState.None -> {}
            is RenewOtherCardStateManager.UiState.Locked -> {
                // Locked state: a title, a message and one button that only dismisses the sheet.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.renew_additional_locked_label_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AlnoRioTheme.spacings.lg),
                        color = AlnoRioTheme.colorSystem.text.primary,
                        textAlign = TextAlign.Center,
                        style = AlnoRioTheme.typography.body.lg.medium
                    )
                    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
                    Text(
                        text = stringResource(R.string.renew_additional_locked_label_message),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AlnoRioTheme.spacings.lg),
                        color = AlnoRioTheme.colorSystem.text.primary,
                        textAlign = TextAlign.Center,
                        style = AlnoRioTheme.typography.body.base.regular
                    )
                    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
                    PrimaryButtonSmall(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(R.string.renew_additional_locked_button_title),
                        onClick = { onEvent(RenewCardScreenEvents.RenewOtherCardEvents.OnDismissRenewOther) }
                    )
                    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
                }
            }

            is RenewOtherCardStateManager.UiState.CardVerifyInput -> {
                CardVerifyInputContent(
                    modifier = Modifier.fillMaxWidth(),
                    input = uState,
                    onEvent = onEvent
                )
            }
        }
        // matchParentSize centres the spinner over the current form without changing the Box's
        // measured size.
        if (state.progressBarState is ProgressBarState.Loading) {
            Row(
                modifier = Modifier
                    .matchParentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    color = AlnoRioTheme.colorSystem.surface.accentBlue
                )
            }
        }
    }
}

/**
 * Verification form. The card number and both names are shown disabled with no-op change handlers,
 * so they display state only. The birthdate is the only input. The ExperimentalMaterial3Api opt-in
 * covers DatePickerDefaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CardVerifyInputContent(
    modifier: Modifier,
    input: RenewOtherCardStateManager.UiState.CardVerifyInput,
    onEvent: (RenewCardScreenEvents.RenewOtherCardEvents) -> Unit
) {
    val context = LocalContext.current
    // verticalScroll lets the form scroll when it is taller than the sheet.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.renew_additional_label_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AlnoRioTheme.spacings.lg),
            color = AlnoRioTheme.colorSystem.text.primary,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.body.lg.medium

        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
        // The card number is shown through toString() in a disabled field; the empty onValueChange
        // means edits are impossible.
        AlnoRioTextField(
            value = input.cardNumber.toString(),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
            label = { Text(stringResource(R.string.renew_additional_placeholder_card_number)) },
            singleLine = true,
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
        Text(
            text = stringResource(R.string.renew_additional_birthday_label_registered_person),
            modifier = Modifier.fillMaxWidth(),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.medium

        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
        AlnoRioTextField(
            value = input.firstName,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
            label = { Text(stringResource(R.string.renew_additional_placeholder_first_name)) },
            singleLine = true,
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
        AlnoRioTextField(
            value = input.lastName,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
            label = { Text(stringResource(R.string.renew_additional_placeholder_last_name)) },
            singleLine = true,
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
        Text(
            text = stringResource(R.string.renew_additional_birthday_label_birthdate),
            modifier = Modifier.fillMaxWidth(),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.medium

        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
        // DatePickerDefaults.AllDates places no restriction on which dates can be picked. A
        // non-null errorText is resolved with the current context and shown as the picker's error.
        // Each picked value is wrapped in a Joda LocalDate before being sent as OnBirthdayChanged.
        AlnoRioDatePicker(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.renew_additional_placeholder_birthdate),
            date = input.birthdate,
            selectableDates = DatePickerDefaults.AllDates,
            error = input.errorText?.resolve(context),
            onDatePicked = {
                onEvent(
                    RenewCardScreenEvents.RenewOtherCardEvents.OnBirthdayChanged(
                        LocalDate(
                            it
                        )
                    )
                )
            }
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
        // Sends OnRetrieveOtherClicked with no payload; the view model works from the birthdate
        // already sent through OnBirthdayChanged.
        PrimaryButtonSmall(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.renew_additional_birthday_button_title),
            onClick = { onEvent(RenewCardScreenEvents.RenewOtherCardEvents.OnRetrieveOtherClicked) }
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
        // An underlined text link that dismisses the sheet, centred even though the column aligns
        // its children to the start.
        Text(
            text = stringResource(R.string.general_button_cancel),
            modifier = Modifier
                .clickable { onEvent(RenewCardScreenEvents.RenewOtherCardEvents.OnDismissRenewOther) }
                .align(Alignment.CenterHorizontally),
            color = AlnoRioTheme.colorSystem.text.accent,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.button.sm

        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
    }
}

/**
 * Card-number entry form. The field is controlled: its value always comes from uiState.cardNumber,
 * so typed text appears only after the view model updates the state in response to
 * OtherCardNumberChanged.
 */
@Composable
private fun CardNumberInputContent(
    modifier: Modifier,
    uiState: RenewOtherCardStateManager.UiState.CardNumberInput,
    onEvent: (RenewCardScreenEvents.RenewOtherCardEvents) -> Unit
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.renew_additional_label_title),
            modifier = Modifier.fillMaxWidth(),
            color = AlnoRioTheme.colorSystem.text.primary,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.body.lg.medium

        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
        Text(
            text = stringResource(R.string.renew_additional_card_number_label_message),
            modifier = Modifier.fillMaxWidth(),
            color = AlnoRioTheme.colorSystem.text.primary,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.body.base.regular
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
        val keyboard = LocalSoftwareKeyboardController.current

        // isError and supportingText both follow errorText. When it is null, supportingText is
        // null too, so the field shows no supporting line. Otherwise the field shows ErrorMessage
        // with that text.
        AlnoRioTextField(
            value = uiState.cardNumber,
            onValueChange = { onEvent(RenewCardScreenEvents.RenewOtherCardEvents.OtherCardNumberChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.renew_additional_placeholder_card_number)) },
            isError = uiState.errorText != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            supportingText = uiState.errorText?.let { { ErrorMessage(Modifier.fillMaxWidth(), it) } },
            singleLine = true
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
        Text(
            text = stringResource(R.string.renew_additional_card_number_label_explanation),
            modifier = Modifier.fillMaxWidth(),
            color = AlnoRioTheme.colorSystem.text.primary,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.body.sm.regular

        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
        // Hides the soft keyboard before sending OnCheckCardNumberClicked. The ?. call skips
        // hiding when no keyboard controller is available.
        PrimaryButtonSmall(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.renew_additional_card_number_button_title),
            onClick = {
                keyboard?.hide()
                onEvent(RenewCardScreenEvents.RenewOtherCardEvents.OnCheckCardNumberClicked)
            }
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
        Text(
            text = stringResource(R.string.general_button_cancel),
            modifier = Modifier
                .clickable { onEvent(RenewCardScreenEvents.RenewOtherCardEvents.OnDismissRenewOther) }
                .align(Alignment.CenterHorizontally),
            color = AlnoRioTheme.colorSystem.text.accent,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.button.sm

        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
    }
}

/**
 * An inline warning card with an orange border, an error icon and a message. It has no action of
 * its own; the caller removes it with the 3-second timer.
 */
@Composable
private fun OverflowSnackbar(modifier: Modifier) {
    // The 10dp padding applied after the clip insets the card inside its constrained width. The
    // Card's own RoundedCornerShape(6.dp) draws its rounded border.
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .padding(10.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border =  BorderStroke(1.dp, castleOrange),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AlnoRioTheme.spacings.lg),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Error,
                contentDescription = null,
                tint = castleOrange
            )
            Spacer(Modifier.width(AlnoRioTheme.spacings.xs))
            Text(
                text = stringResource(R.string.renew_bottom_sheet_snackbar_error),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.sm.regular
            )
        }
    }
}
