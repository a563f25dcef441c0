/*
 * Chooses what the card screen shows from the current MyCardsDataState, inside a full-size box
 * padded by the given padding values. At most one of three branches renders: an offline screen,
 * the card list or an empty-cards screen. A progress indicator is drawn over that branch while
 * loading. Card actions that change data become MyCardsEvents sent to the view model, while the
 * other callbacks are passed straight through. Snackbar messages are shown from a coroutine
 * launched in snackbarScope, so the callback itself does not suspend.
 */
package com.norvilio.mycard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.mycard.components.NoExistingCardsScreen
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.screens.OfflineScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reads state.value during composition, so the content recomposes when the state object changes.
 */
@Composable
fun MyCardsScreenBoxContent(
    viewModel: MyCardsViewModel,
    openCardInfo: (AlnoRio, Double, Double) -> Unit,
    onEditCardData: (AlnoRio) -> Unit,
    onShareCard: (AlnoRio) -> Unit,
    onSendInvite: (AlnoRio) -> Unit,
    onReorderCards: () -> Unit,
    onQrCodeClicked: (cardNumber: String, alias: String?) -> Unit,
    onRegisterCardClicked: (cardNumber: Long, ageGroup: AgeGroup, alias: String?) -> Unit,
    snackbarScope: CoroutineScope,
    onAddCard: () -> Unit,
    onBuyCard: () -> Unit,
    onMyPurchases: () -> Unit,
    state: State<MyCardsDataState>,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        val cards = state.value.cards
        val qrCodeRotation = state.value.qrCodeRotation

        when {
            // The offline screen appears only when no cards are held, so cards already loaded
            // still render with no network.
            state.value.networkState == NetworkState.NotConnected && cards.isEmpty() -> {
                OfflineScreen()
            }

            cards.isNotEmpty() -> {
                // This is the width after the padding is applied, because the padding modifier
                // comes before BoxWithConstraints measures its content.
                val screenWidth = maxWidth
                MyCardsScreenContent(
                    cards = cards,
                    qrCodeRotation = qrCodeRotation,
                    screenWidth = screenWidth,
                    onRemoveClicked = { id ->
                        viewModel.onTriggerEvent(MyCardsEvents.OnDeleteCardClicked(id))
                    },
                    openCardInfo = openCardInfo,
                    onEditCardData = onEditCardData,
                    onShareCard = onShareCard,
                    onSendInvite = onSendInvite,
                    onCheckExtend = {
                        viewModel.onTriggerEvent(MyCardsEvents.OnExtendCardClicked(it))
                    },
                    onRevokeInvitation = {
                        viewModel.onTriggerEvent(MyCardsEvents.InitRevokeInvite(it))
                    },
                    onReorderCards = onReorderCards,
                    onQrCodeClicked = onQrCodeClicked,
                    onRegisterCardClicked = onRegisterCardClicked,
                    showSnackbar = { snackbarScope.launch { showSnackbarMessage(snackbarHostState, it) } }
                )
            }

            // Reached only when no cards are held and the network is not NotConnected; while
            // loading, no branch renders, so the empty screen waits until loading ends.
            state.value.progressBarState != ProgressBarState.Loading -> {
                NoExistingCardsScreen(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 60.dp, end = 60.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    onAddCard = onAddCard,
                    onBuyCard = onBuyCard,
                    onMyPurchases = onMyPurchases
                )
            }
        }

        // This sits outside the when, so the spinner overlays the card list too, and with no cards
        // it is the only thing drawn.
        if (state.value.progressBarState == ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }
    }
}
