/*
 * Backs a screen listing the user's cards. It keeps one state flow that the UI renders and a
 * shared flow of one-off side effects: snackbars, a delete confirmation dialog and navigation to
 * renewal. UI events arrive through onTriggerEvent, which sends each one to a private handler.
 * Each handler runs a use-case flow in viewModelScope and folds its Loading, Data and Error
 * emissions into the state. FetchData first verifies an invite token taken from the navigation
 * route, once per view model, and only then loads cards. Revoking an invite or removing a card
 * reloads the list after success.
 */
package com.norvilio.mycard.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.core.DataState2
import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.core.tracking.TrackingEvent
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.mycard.R
import com.norvilio.mycard.interactors.GetCardsWithImages
import com.norvilio.mycard.interactors.RemoveCard
import com.norvilio.mycard.interactors.RevokeCardInvite
import com.norvilio.mycard.interactors.VerifyCardInvite
import com.norvilio.mycard.ui.MyCardsEvents.*
import com.norvilio.navigation.RouteNew
import com.norvilio.shop.repo.ShopRepository
import com.norvilio.shop.usecases.GetRenewProductForCard
import com.norvilio.ui_core.snackbar.SnackbarStyle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MyCardsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getCards: GetCardsWithImages,
    private val removeCard: RemoveCard,
    private val revokeInvite: RevokeCardInvite,
    private val verifyInvite: VerifyCardInvite,
    private val getRenewProductForCard: GetRenewProductForCard,
    private val shopRepository: ShopRepository
) : ViewModel(), Trackable {

    private val trackableDelegate = TrackableImpl()

    /**
     * Read from the typed route arguments. It is a var so FetchData can null it after the first
     * verification attempt, and later FetchData events then skip verification.
     */
    private var inviteVerificationToken: String? = savedStateHandle.toRoute<RouteNew.MyCard>().inviteVerificationToken

    /**
     * Every handler writes through update, which applies its change atomically, so coroutines
     * running at the same time do not overwrite each other's fields.
     */
    val state: MutableStateFlow<MyCardsDataState> = MutableStateFlow(
        MyCardsDataState()
    )
    /**
     * Created with no replay and no buffer, so an effect emitted while no collector is subscribed
     * is lost rather than delivered later.
     */
    val sideEffects = MutableSharedFlow<MyCardsSideEffects>()

    fun onTriggerEvent(event: MyCardsEvents) {
        when (event) {
            // Clears the flag once the UI reports the purchases as shown, so they are not shown
            // again on the next state collection.
            OnMyPurchasesShown -> {
                state.update { it.copy(
                    showPurchases = false
                ) }

            }
            is OnDeleteCardClicked -> onDeleteCardClicked(event.id)
            is OnRemoveCard -> removeCard(event.id)
            is InitRevokeInvite -> state.update {
                // Opens the revoke confirmation sheet by storing the invite, and clears any
                // progress or error left from an earlier attempt.
                it.copy(
                    revokeInviteConfirm = event.invite,
                    revokeInviteConfirmProgressBarState = ProgressBarState.Idle,
                    revokeInviteConfirmError = null
                )
            }
            is RevokeInvite -> {
                handleRevokeInvite(event.invite.id)
            }
            FetchData -> {
                // Loading is set before verification, so the spinner covers both steps.
                // verifyInviteLink suspends until verification finishes, so cards are loaded only
                // afterwards. The token is cleared whether verification succeeded or failed.
                viewModelScope.launch {
                    state.update { it.copy(progressBarState = ProgressBarState.Loading) }
                    inviteVerificationToken?.let {
                        verifyInviteLink(it)
                        inviteVerificationToken = null
                    }
                    loadCards()
                }
            }
            // Closes the sheet and resets its progress and error, so reopening starts clean.
            HideRevokeInviteSheet -> state.update {
                it.copy(
                    revokeInviteConfirm = null,
                    revokeInviteConfirmProgressBarState = ProgressBarState.Idle,
                    revokeInviteConfirmError = null
                )
            }
            is OnExtendCardClicked -> handleExtendCardClicked(event.card)
        }
    }

    // Suspends until the invite verification has finished, successfully or with an error
    private suspend fun verifyInviteLink(inviteVerificationToken: String) {
        // Bridges a flow collected in its own viewModelScope coroutine back to the suspended
        // caller. The continuation resumes on Data or Error, and Loading emissions are ignored.
        suspendCoroutine { continuation ->
            viewModelScope.launch {
                verifyInvite.execute(inviteVerificationToken).collect { dataState ->
                    when (dataState) {
                        is DataState2.Data -> {
                            continuation.resume(Unit)
                        }

                        is DataState2.Loading -> {}
                        is DataState2.Error -> {
                            // API errors show the server's message; any other exception falls back
                            // to the generic description.
                            val description = when (val exception = dataState.exception) {
                                is ApiErrorException -> {
                                    exception.errorObj.message
                                }

                                else -> TextConfig.Resource(R.string.general_error_label_description)
                            }

                            sideEffects.emit(
                                createDefaultErrorSnackbarSideEffect()
                                    .copy(
                                        message = description
                                    )
                            )
                            continuation.resume(Unit)
                        }
                    }
                }
            }
        }
    }

    /**
     * Progress is written to the sheet's own progress field, not the screen's main one. Success
     * closes the sheet and reloads cards. An error leaves the sheet open and shows the error text
     * in it.
     */
    private fun handleRevokeInvite(inviteId: Long) {
        viewModelScope.launch {
            revokeInvite.execute(inviteId).collect { dataState ->
                when (dataState) {
                    is DataState2.Data -> {
                        state.update { it.copy(revokeInviteConfirm = null, revokeInviteConfirmError = null) }
                        launchCardLoad()
                    }

                    is DataState2.Loading -> state.update { it.copy(revokeInviteConfirmProgressBarState = dataState.progressBarState) }
                    is DataState2.Error -> {
                        val description = when (val exception = dataState.exception) {
                            is ApiErrorException -> {
                                exception.errorObj.message
                            }

                            else -> TextConfig.Resource(R.string.general_error_label_description)
                        }

                        state.update { it.copy(revokeInviteConfirmError = description) }
                    }
                }
            }
        }
    }

    /**
     * Emits the confirmation dialog only when the id matches a card in the current list; unknown
     * ids are ignored. The actual deletion happens later through OnRemoveCard.
     */
    private fun onDeleteCardClicked(cardId: Int) {
        state.value.cards.find { it.id == cardId }?.let {
            viewModelScope.launch {
                sideEffects.emit(MyCardsSideEffects.ShowDeleteCardConfirmationDialog(cardId))
            }
        }
    }

    /**
     * On error only the generic snackbar is shown, and the card list is not reloaded.
     */
    private fun removeCard(id: Int) {
        // Removal progress drives the main progressBarState, and a successful removal triggers a fresh
        // card load.
        removeCard.execute(id).onEach { dataState ->
            when (dataState) {
                is DataState2.Data -> launchCardLoad()
                is DataState2.Loading -> state.update { it.copy(progressBarState = dataState.progressBarState) }
                is DataState2.Error -> sideEffects.emit(createDefaultErrorSnackbarSideEffect())
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Lets non-suspending callers start a load in viewModelScope.
     */
    private fun launchCardLoad() {
        viewModelScope.launch {
            loadCards()
        }
    }

    /**
     * Collecting with launchIn inside coroutineScope makes loadCards return only after the
     * getCards flow completes. This is how the FetchData coroutine waits for the load.
     */
    private suspend fun loadCards() = coroutineScope {
        getCards.execute().onEach { dataState ->
            when (dataState) {
                is DataState2.Data -> {
                    // Keep 0° unless it is the current rotation, then pick another multiple of 90°
                    var rotation = 0f
                    // Example: if the current rotation is 0, values from 0, 90, 180 and 270 are
                    // drawn until one is not 0. If the current rotation is 90, the start value 0
                    // already differs, so the loop never runs.
                    while (rotation == state.value.qrCodeRotation) {
                        rotation = Random.nextInt(0, 4) * 90f
                    }
                    state.update {
                        it.copy(
                            cards = dataState.data,
                            qrCodeRotation = rotation,
                        )
                    }
                }
                is DataState2.Loading -> state.update { it.copy(progressBarState = dataState.progressBarState) }
                is DataState2.Error -> {
                    // The error is logged at debug level. The snackbar is emitted from a separate
                    // viewModelScope coroutine, so collection of the flow does not wait on the
                    // emit.
                    Timber.d(dataState.toString())
                    viewModelScope.launch {
                        sideEffects.emit(
                            createDefaultErrorSnackbarSideEffect()
                        )
                    }
                }
            }
        }.launchIn(this)
    }

    /**
     * Shop renewal content is fetched only when shopRenewScreenState is still null, so later
     * clicks reuse it. A failed fetch resets the spinner, shows the generic snackbar and stops
     * before any product lookup.
     */
    private fun handleExtendCardClicked(card: AlnoRio) {
        viewModelScope.launch {
            state.update { it.copy(progressBarState = ProgressBarState.Loading) }
            if (shopRepository.shopRenewScreenState.value == null) {
                try {
                    shopRepository.updateShopContent()
                } catch (e: Exception) {
                    state.update { it.copy(progressBarState = ProgressBarState.Idle) }
                    this@MyCardsViewModel.sideEffects.emit(createDefaultErrorSnackbarSideEffect())
                    return@launch
                }
            }

            val renewalProductCardMapping = getRenewProductForCard.execute(card)
            // A card with no matching renew product gets a specific error instead of navigation.
            // Every exit path resets progressBarState to Idle.
            if (renewalProductCardMapping == null) {
                state.update { it.copy(progressBarState = ProgressBarState.Idle) }
                this@MyCardsViewModel.sideEffects.emit(
                    createDefaultErrorSnackbarSideEffect()
                        .copy(
                            message = TextConfig.Resource(R.string.my_cards_renew_error_no_renew_product_found)
                        )
                )
                return@launch
            }

            // The spinner is reset before NavigateRenew is emitted, so the screen is not left
            // loading once navigation happens.
            state.update { it.copy(progressBarState = ProgressBarState.Idle) }
            sideEffects.emit(
                MyCardsSideEffects.NavigateRenew(renewalProductCardMapping)
            )
        }
    }

    fun handleNetworkChange(networkState: NetworkState) {
        if (
            networkState == NetworkState.Connected &&
            state.value.networkState == NetworkState.NotConnected &&
            state.value.cards.isEmpty()
        ) {
            launchCardLoad()
        }
        state.update { it.copy(networkState = networkState) }
    }

    /**
     * Shared template for error snackbars. Callers that need a specific text copy it and replace
     * only the message, so the title, error style and icon stay the same.
     */
    private fun createDefaultErrorSnackbarSideEffect(): MyCardsSideEffects.ShowSnackbar {
        return MyCardsSideEffects.ShowSnackbar(
            title = TextConfig.Resource(R.string.general_error_label_title),
            message = TextConfig.Resource(R.string.general_error_label_description),
            style = SnackbarStyle.Error,
            iconRes = R.drawable.ic_tab_info
        )
    }

    /**
     * Tracking calls are passed to the TrackableImpl delegate.
     */
    override fun trackEvent(trackingEvent: TrackingEvent) =
        trackableDelegate.trackEvent(trackingEvent)
    override fun trackScreen(trackingScreen: TrackingScreen) =
        trackableDelegate.trackScreen(trackingScreen)
}
