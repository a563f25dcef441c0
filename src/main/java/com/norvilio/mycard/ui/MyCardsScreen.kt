/*
 * Renders the user's list of cards and reacts to a view model, which supplies a state flow and a
 * side-effect flow. MyCardsScreen reads the state to draw the toolbar, the horizontally scrolling
 * card row, the delete confirmation dialog and the revoke-invite bottom sheet. It forwards user
 * actions either to the view model as MyCardsEvents or straight to the navigation callbacks. Side
 * effects drive short-lived UI held in local state, such as the delete dialog and snackbars. On
 * entry the screen also reports tracking, passes on network changes and requests a data fetch.
 */
package com.norvilio.mycard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.card.datasource.domain.PendingCardInvite
import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.mycard.R
import com.norvilio.mycard.components.AlnoRioView
import com.norvilio.mycard.components.DeleteCardDialog
import com.norvilio.mycard.components.MyCardsToolbar
import com.norvilio.shop.domain.RenewalProductCardMapping
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyCardsScreen(
    networkState: NetworkState,
    viewModel: MyCardsViewModel = hiltViewModel(),
    onUserSettings: () -> Unit,
    onAddCard: () -> Unit,
    onBuyCard: () -> Unit,
    onMyPurchases: () -> Unit,
    openCardInfo: (AlnoRio, Double, Double) -> Unit,
    onEditCardData: (AlnoRio) -> Unit,
    onShareCard: (AlnoRio) -> Unit,
    onSendInvite: (AlnoRio) -> Unit,
    navigateRenew: (RenewalProductCardMapping) -> Unit,
    onReorderCards: () -> Unit,
    onQrCodeClicked: (String, String) -> Unit,
    onPurchaseInfo: (alnoRioId: Long, ageGroup: AgeGroup, state: String) -> Unit = { _, _, _ -> },
) {
    // Collection pauses while the lifecycle is below STARTED, so the UI shows the latest state
    // only while visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val sideEffects = viewModel.sideEffects

    //Show delete card Confirmation dialog if pass card data
    var deleteCardDialogData by remember { mutableStateOf<Int?>(null) }

    // SnackBar
    val snackbarHostState = remember { SnackbarHostState() }
    // The scope lives as long as this composition, so snackbars launched from callbacks are
    // cancelled when the screen leaves.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Track my card screen
    LaunchedEffect(Unit) {
        // The Unit key makes this run once each time the screen enters composition, not on every
        // recomposition.
        viewModel.trackScreen(TrackingScreen.MyCard)
    }

    // Observing side-effects
    val currentNavigateRenew = rememberUpdatedState(navigateRenew)
    // The flow is remembered per sideEffects instance, so recompositions keep collecting the same
    // flow instead of restarting it. collectAsStateWithLifecycle is used only to collect it while
    // the lifecycle is at least STARTED, and the resulting value is ignored.
    remember(sideEffects) { sideEffects
        .onEach { effects ->
            when (effects) {
                is MyCardsSideEffects.ShowDeleteCardConfirmationDialog -> {
                    // Setting this opens the DeleteCardDialog below on the next recomposition.
                    deleteCardDialogData = effects.targetId
                }

                is MyCardsSideEffects.ShowSnackbar -> {
                    // Launched separately so the side-effect collector does not wait while a
                    // snackbar is being shown.
                    scope.launch {
                        showSideEffectSnackbar(snackbarHostState, effects, context)
                    }
                }

                is MyCardsSideEffects.NavigateRenew -> {
                    // Reads through rememberUpdatedState because the collector above is created
                    // once, so a plain capture would keep calling the first navigateRenew lambda.
                    currentNavigateRenew.value(effects.mapping)
                }
            }
        } }
        .collectAsStateWithLifecycle(null)

    // Reruns whenever networkState changes, passing each new value to the view model.
    LaunchedEffect(networkState) {
        viewModel.handleNetworkChange(networkState)
    }

    LaunchedEffect(true) {
        // The constant key fires the fetch once per entry into composition.
        viewModel.onTriggerEvent(MyCardsEvents.FetchData)
    }

    // Navigate to my purchases when requested by the state
    LaunchedEffect(state.showPurchases) {
        // The effect is keyed on the flag, so it runs again only when the value changes. A second
        // request therefore needs the flag to become false and then true again.
        if (!state.showPurchases) return@LaunchedEffect

        // The view model is told the request was handled before navigation leaves this screen.
        viewModel.onTriggerEvent(MyCardsEvents.OnMyPurchasesShown)
        onMyPurchases()
    }

    //MAIN UI
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyCardsToolbar (
                numberOfCards = state.cards.size,
                onUserSettings = onUserSettings,
                onAddCard = onAddCard,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = AlnoRioTheme.colorSystem.surface.primary
    ) { paddingValues ->
        BoxWithConstraints(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // maxWidth is the width left inside the scaffold padding, so each card is as wide as
            // the screen area. For example, a 360dp box gives 360dp cards.
            MyCardsScreenContent(
                cards = state.cards,
                qrCodeRotation = state.qrCodeRotation,
                cardWidth = maxWidth,
                cardSpacing = 6.dp,
                onCardDelete = { viewModel.onTriggerEvent(MyCardsEvents.OnDeleteCardClicked(it)) },
                onCardClick = openCardInfo,
                onCardEdit = onEditCardData,
                onCardShare = onShareCard,
                onCardSendInvite = onSendInvite,
                onCardRenew = { viewModel.onTriggerEvent(MyCardsEvents.OnExtendCardClicked(it)) },
                onRevokeInvite = {  viewModel.onTriggerEvent(MyCardsEvents.RevokeInvite(it))  },
                onAddCard = onAddCard,
                onReorderCards = onReorderCards,
                onQrCodeClicked = onQrCodeClicked,
                onPurchaseInfo = onPurchaseInfo,
                onSendInviteEmail = { scope.launch { showMessageSnackbar(snackbarHostState, it) } }
            )
        }
    }

    //Card Deletion Dialog
    deleteCardDialogData?.let { cardId ->
        DeleteCardDialog(
            index = cardId,
            onDelete = {
                deleteCardDialogData = null
                viewModel.onTriggerEvent(MyCardsEvents.OnRemoveCard(it))
            },
            onDismissRequest = {
                deleteCardDialogData = null
            }
        )
    }

    //Revoke invite sheet
    val revoke = state.revokeInviteConfirm
    // The sheet exists only while the state holds an invite to confirm. Its sheet state is created
    // inside this branch, so each new invite starts with a fresh sheet.
    if (revoke != null) {
        // With skipPartiallyExpanded the sheet opens fully rather than stopping halfway.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        // Dismissing by scrim or back press reports HideRevokeInviteSheet, leaving the view model
        // to clear revokeInviteConfirm. The empty dragHandle draws no handle.
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.onTriggerEvent(MyCardsEvents.HideRevokeInviteSheet)
            },
            sheetState = sheetState,
            containerColor = AlnoRioTheme.colorSystem.surface.primary,
            scrimColor = Color(0x66000000),
            dragHandle = {},
        ) {
            // The error is resolved to a string here with the context, and every button press is
            // sent straight to the view model.
            RevokeInviteSheetContent(
                invite = revoke,
                progressBarState = state.revokeInviteConfirmProgressBarState ,
                errorMessage = state.revokeInviteConfirmError?.resolve(context),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg)
                    .padding(bottom = AlnoRioTheme.spacings.lg, top = AlnoRioTheme.spacings.sm),
                onEvent = viewModel::onTriggerEvent,
            )
        }
    }
}

/**
 * Lays out the cards in a LazyRow. The outer callbacks are routed to each AlnoRioView, and some
 * per-card callbacks are built from the current card and list.
 */
@Composable
private fun MyCardsScreenContent(
    cards: List<AlnoRio>,
    qrCodeRotation: Float,
    cardWidth: Dp,
    cardSpacing: Dp,
    onCardDelete: (Int) -> Unit,
    onCardClick: (AlnoRio,Double ,Double) -> Unit,
    onCardEdit: (AlnoRio) -> Unit,
    onCardShare: (AlnoRio) -> Unit,
    onCardSendInvite: (AlnoRio) -> Unit,
    onCardRenew: (AlnoRio) -> Unit,
    onRevokeInvite: (PendingCardInvite) -> Unit,
    onAddCard: () -> Unit,
    onReorderCards: () -> Unit,
    onQrCodeClicked: (String, String) -> Unit,
    onPurchaseInfo: (Long, AgeGroup, String) -> Unit = { _, _, _ -> },
    onSendInviteEmail: (String) -> Unit,
) {
    val context = LocalContext.current

    Box (modifier = Modifier, contentAlignment = Alignment.TopStart){
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(12.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ){
            // Keying by card.id keeps each item's remembered state attached to its card when the
            // list is reordered. Ids must be unique within the list, because lazy lists reject
            // duplicate keys.
            itemsIndexed(cards, key = { _, card -> card.id }) { index, _ ->
                AlnoRioView(
                    card = cards[index],
                    rotation = qrCodeRotation,
                    modifier = Modifier.width(cardWidth),
                    onInfoClick = MyCardsScreenContentOpenCardInfo(onCardClick, cards[index], cards),
                    onCardClick = MyCardsScreenContentCopyNumber(onSendInviteEmail, context),
                    onIndexSelected = MyCardsScreenContentRemoveCard(onCardDelete, cards[index]),
                    onCardEdit = onCardEdit,
                    onSheetCardAction = onCardShare,
                    onSendInviteLink = onCardSendInvite,
                    onExtendCard = onCardRenew,
                    onPendingInviteClick = onRevokeInvite,
                    onSheetAction = onReorderCards,
                    onCardImageClick = onQrCodeClicked,
                    onRegisterCard = onPurchaseInfo,
                )
            }
        }
    }
}

/**
 * Confirmation sheet body: a message naming the invited email, an optional error, a revoke button
 * and a cancel link. While revoking, a spinner is placed over it.
 */
@Composable
private fun RevokeInviteSheetContent(
    invite: PendingCardInvite,
    progressBarState: ProgressBarState,
    errorMessage: String?,
    modifier: Modifier = Modifier,
    onEvent: (MyCardsEvents) -> Unit = {},
) {

    // The Box lets the loading indicator below be drawn on top of the column.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ){

            // The resource string is filled in with String.format, so it must have a placeholder
            // for the email.
            Text(
                text = stringResource(R.string.share_card_sheet_revoke_invite_message).format(invite.email),
                modifier = Modifier.fillMaxWidth(),
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center,
                style = AlnoRioTheme.typography.body.base.regular,
            )

            // The spacer is added only with the error, so no gap appears when there is none.
            if (errorMessage != null) {
                Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
                ErrorMessage(
                    Modifier.fillMaxWidth(), errorMessage
                )
            }

            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

            // Sends RevokeInvite for this same invite; the view model decides what happens next.
            PrimaryButtonSmall(
                Modifier.fillMaxWidth(),
                stringResource(R.string.share_card_sheet_revoke_invite_button_title),
                onClick = { onEvent(MyCardsEvents.RevokeInvite(invite)) })

            Spacer(Modifier.height(AlnoRioTheme.spacings.md))

            Text(
                text = stringResource(R.string.general_button_cancel),
                modifier = Modifier.clickable {
                    // Cancel sends the same event as dismissing the sheet.
                    onEvent(MyCardsEvents.HideRevokeInviteSheet)
                },
                color = AlnoRioTheme.colorSystem.text.accent,
                textAlign = TextAlign.Center,
                textDecoration = TextDecoration.Underline,
                style = AlnoRioTheme.typography.button.sm,
            )

            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
        }

        // matchParentSize sizes the row to the Box, which the column has already measured, so the
        // spinner sits centered over the sheet content without changing its size.
        if (progressBarState is ProgressBarState.Loading) {
            Row(
                modifier = Modifier.matchParentSize(),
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
