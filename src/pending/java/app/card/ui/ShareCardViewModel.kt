/*
 * Holds the share-card screen's state and one-off success events, built from navigation arguments
 * and four injected services. State and events are exposed mutably so the package's extension
 * functions and collectors can write them directly, while the UI reads the read-only views. The
 * init block fills cardId and cardNumber from navigation, then starts the first load on
 * viewModelScope.
 */
package app.card.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.flow.CardServiceHolder
import app.cards.flow.ItemLoader
import app.cards.flow.PageLoader
import app.cards.flow.SyncServiceHolder
import app.cards.flow.SyncStatusFlow
import app.content.Idle
import app.selmenix.ui.NavArgResolver
import app.navigation.route.ShareCard
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShareCardViewModel(
    savedStateHandle: SavedStateHandle,
    val getInviteStatusForCard: SyncServiceHolder,
    val sendInvite: ItemLoader,
    val revokeInvite: PageLoader,
    val removeLinkedAccount: CardServiceHolder
) : ViewModel() {
    /**
     * Placeholder values shown until init replaces the card fields; cardId 0 is never loaded
     * because init overwrites it before launching.
     */
    val mutableState = MutableStateFlow(
        ShareCardState(
            cardId = 0L,
            cardNumber = 0L,
            progressBarState = Idle,
            nextEmail = "",
            nextEmailError = null,
            invitePossible = true,
            linkedAccounts = emptyList(),
            pendingInvites = emptyList(),
            deleteLinkConfirm = null,
            deleteLinkConfirmProgressBarState = Idle,
            deleteLinkConfirmError = null,
            revokeInviteConfirm = null,
            revokeInviteProgressBarState = Idle,
            revokeInviteError = null
        )
    )

    val state: StateFlow<ShareCardState> = mutableState.asStateFlow()
    /**
     * No replay or buffer: emit suspends until every current subscriber takes the event, and an
     * event emitted with no subscriber is dropped.
     */
    val mutableEvents = MutableSharedFlow<ShowSuccessSnackbar>()
    val events: SharedFlow<ShowSuccessSnackbar> = mutableEvents.asSharedFlow()

    init {
        // Reads the ShareCard route's arguments from the saved state, so they survive process
        // recreation.
        val navArgs = NavArgResolver.resolve(savedStateHandle, ShareCard::class, args = emptyMap())
        mutableState.update { it.copy(cardId = navArgs.cardId, cardNumber = navArgs.cardNumber) }
        // Launched after the state update, so the card fields are already set when loading begins;
        // cancelled when the view model is cleared.
        viewModelScope.launch { InitialLoader(this@ShareCardViewModel, cardId = navArgs.cardId) }
    }

    /**
     * Suspends until SyncStatusFlow completes, feeding each value to InviteStatusCollector with
     * the given invitePossible flag.
     */
    suspend fun refreshInviteStatus(cardId: Long, invitePossible: Boolean) {
        app.cards.flow.SyncStatusFlow(cardId)
            .collect(
            InviteStatusCollector(this, invitePossible)
        )
    }
}
