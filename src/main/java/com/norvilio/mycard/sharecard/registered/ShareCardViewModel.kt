/*
 * Drives the card-sharing screen: it reads the card id and number from the navigation route, loads
 * who has access to the card, and handles the three actions of inviting by email, revoking a
 * pending invite and removing a linked account. Screen data lives in one StateFlow that every
 * handler changes through update with copy, while one-off snackbars go out on a separate
 * SharedFlow. The two confirmation targets, revokeInviteConfirm and deleteLinkConfirm, are handled
 * so that at most one is set at a time. After a successful invite or removal the status is loaded
 * again, while a revoke applies the lists returned with its own response.
 */
package com.norvilio.mycard.sharecard.registered

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.utils.isValidEmail
import com.norvilio.mycard.interactors.GetInviteStatusForCard
import com.norvilio.mycard.interactors.RemoveLinkedAccountFromCard
import com.norvilio.mycard.interactors.RevokeCardInvite
import com.norvilio.mycard.interactors.SendInviteForCard
import com.norvilio.mycard.R
import com.norvilio.navigation.RouteNew

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the use cases, and the SavedStateHandle carries the route arguments that
 * loadParams decodes.
 */
@HiltViewModel
class ShareCardViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getInviteStatusForCard: GetInviteStatusForCard,
    private val sendInvite: SendInviteForCard,
    private val revokeInvite: RevokeCardInvite,
    private val removeLinkedAccount: RemoveLinkedAccountFromCard,
) : ViewModel() {

    /**
     * Handlers change this only through update, which applies its lambda atomically, so concurrent
     * coroutines do not lose each other's field changes.
     */
    private val _state = MutableStateFlow(ShareCardScreenState())
    val state = _state.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until current subscribers take the value, and a
     * value emitted while nothing is collecting is dropped.
     */
    private val _sideEffect = MutableSharedFlow<ShareCardScreenSideEffect>()
    val sideEffect = _sideEffect.asSharedFlow()

    /**
     * loadParams runs synchronously before the launch, so cardId is already in state when any
     * event handler reads state.value.cardId.
     */
    init {
        val cardId = loadParams()

        viewModelScope.launch {
            // Only this first load passes false, so its Loading emissions drive the main progress
            // bar; later refreshes keep the default true and leave the bar as the calling handler
            // set it.
            loadCardInviteStatus(cardId, ignoreLoading = false)
        }
    }

    private fun loadParams(): Long {
        // toRoute decodes the RouteNew.ShareCard arguments stored in the SavedStateHandle.
        val params = savedStateHandle.toRoute<RouteNew.ShareCard>()

        _state.update {
            it.copy(
                cardId = params.cardId.toLong(),
                cardNumber = params.cardNumber
            )
        }

        // Returns the same converted id it just stored, so init can start loading without reading
        // state back.
        return params.cardId.toLong()
    }

    /**
     * Single entry point for UI events; the when covers every event type, and each branch either
     * updates state directly or hands off to a handler that launches its own coroutine.
     */
    fun onTriggerEvent(event: ShareCardScreenEvents) {
        when (event) {
            is ShareCardScreenEvents.SetNextEmail -> {
                // Editing the email clears any earlier validation error, so the error shows only
                // until the next change.
                _state.update { it.copy(nextEmail = event.email, nextEmailError = null) }
            }

            is ShareCardScreenEvents.ShareCardClicked -> {
                handleShareCardClicked()
            }

            is ShareCardScreenEvents.InitRevokeInvite -> {
                // Opening the revoke sheet clears deleteLinkConfirm and resets this sheet's
                // progress and error, so a sheet that failed earlier reopens clean.
                _state.update {
                    it.copy(
                        revokeInviteConfirm = event.invite,
                        deleteLinkConfirm = null,
                        revokeInviteConfirmProgressBarState = ProgressBarState.Idle,
                        revokeInviteConfirmError = null
                    )
                }
            }

            is ShareCardScreenEvents.InitRemoveLinkedAccount -> {
                _state.update {
                    it.copy(
                        deleteLinkConfirm = event.account,
                        revokeInviteConfirm = null,
                        deleteLinkConfirmProgressBarState = ProgressBarState.Idle,
                        deleteLinkConfirmError = null
                    )
                }
            }

            // Hiding clears both confirmation targets, but resets only the remove sheet's progress
            // and error.
            ShareCardScreenEvents.HideRemoveLinkedAccountSheet -> {
                _state.update {
                    it.copy(
                        deleteLinkConfirm = null,
                        revokeInviteConfirm = null,
                        deleteLinkConfirmProgressBarState = ProgressBarState.Idle,
                        deleteLinkConfirmError = null
                    )
                }
            }

            ShareCardScreenEvents.HideRevokeInviteSheet -> {
                _state.update {
                    it.copy(
                        revokeInviteConfirm = null,
                        deleteLinkConfirm = null,
                        revokeInviteConfirmProgressBarState = ProgressBarState.Idle,
                        revokeInviteConfirmError = null
                    )
                }
            }

            is ShareCardScreenEvents.RemoveLinkedAccount -> {
                // The card id comes from state set in loadParams, and only the userId is taken
                // from the chosen account.
                handleRemoveLinkedAccount(
                    cardId = _state.value.cardId,
                    userId = event.account.userId
                )
            }

            is ShareCardScreenEvents.RevokeInvite -> {
                handleRevokeInvite(inviteId = event.invite.id)
            }
        }
    }

    /**
     * Suspends the caller until the use case flow completes. Data replaces the three access
     * fields, and an error becomes an error snackbar with the API message when it is an
     * ApiErrorException, or the generic text otherwise.
     */
    private suspend fun loadCardInviteStatus(cardId: Long, ignoreLoading: Boolean = true) {
        getInviteStatusForCard.execute(
            cardId = cardId,
        ).collect { dataState ->
            when (dataState) {
                is DataState2.Data -> {
                    _state.update {
                        it.copy(
                            invitePossible = dataState.data.invitePossible,
                            linkedAccounts = dataState.data.linkedAccounts,
                            pendingInvites = dataState.data.pendingInvites,
                        )
                    }
                }

                is DataState2.Loading -> {
                    // For example, the refresh after a sent invite passes true, so its Loading
                    // emissions leave progressBarState at the Loading value set in
                    // handleShareCardClicked.
                    if (!ignoreLoading) {
                        _state.update {
                            it.copy(progressBarState = dataState.progressBarState)
                        }
                    }
                }

                is DataState2.Error -> {
                    when (val exception = dataState.exception) {
                        is ApiErrorException -> _sideEffect.emit(
                            ShareCardScreenSideEffect.ShowErrorSnackbar(
                                textConfig = exception.errorObj.message
                            )
                        )

                        else -> _sideEffect.emit(
                            ShareCardScreenSideEffect.ShowErrorSnackbar(
                                textConfig = TextConfig.Resource(R.string.general_error_label_description)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Validates the typed email locally, then sends the invite and refreshes the lists.
     */
    private fun handleShareCardClicked() {
        val email = state.value.nextEmail
        // An invalid email only sets nextEmailError and returns, so no request is made and the
        // progress bar is not touched.
        if (!email.isValidEmail()) {
            _state.update {
                it.copy(nextEmailError = TextConfig.Resource(R.string.pre_login_error_invalid_email))
            }
            return
        }

        // The spinner is set here rather than from the use case, because this collector ignores
        // its Loading emissions.
        _state.update {
            it.copy(progressBarState = ProgressBarState.Loading)
        }

        viewModelScope.launch {
            sendInvite.execute(
                cardId = state.value.cardId,
                email = email
            ).collect { dataState ->
                when (dataState) {
                    is DataState2.Data -> {
                        // The refresh runs in a new coroutine, so collecting the send flow is not
                        // blocked. Inside it, the snackbar and the reset wait until
                        // loadCardInviteStatus completes, which keeps the spinner showing through
                        // the refresh.
                        viewModelScope.launch {
                            loadCardInviteStatus(cardId = state.value.cardId)
                            // The email captured at click time is used, so the message names the
                            // address that was sent even if the field changed in the meantime.
                            _sideEffect.emit(
                                ShareCardScreenSideEffect.ShowSuccessSnackbar(
                                    textConfig = TextConfig.FormattedResource(
                                        resId = R.string.share_card_success_invite_sent,
                                        args = listOf(email)
                                    )
                                )
                            )
                            // Clearing nextEmail here also discards anything typed while the
                            // request and refresh were running.
                            _state.update {
                                it.copy(
                                    progressBarState = ProgressBarState.Idle,
                                    nextEmail = "",
                                    nextEmailError = null
                                )
                            }
                        }
                    }

                    is DataState2.Loading -> {
                        // Do nothing
                    }

                    is DataState2.Error -> {
                        // The spinner is reset before emit, so it stops even while emit is
                        // suspended waiting for a collector.
                        _state.update {
                            it.copy(progressBarState = ProgressBarState.Idle)
                        }

                        when (val exception = dataState.exception) {
                            is ApiErrorException -> _sideEffect.emit(
                                ShareCardScreenSideEffect.ShowErrorSnackbar(
                                    textConfig = exception.errorObj.message
                                )
                            )

                            else -> _sideEffect.emit(
                                ShareCardScreenSideEffect.ShowErrorSnackbar(
                                    textConfig = TextConfig.Resource(R.string.general_error_label_description)
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The revoke response already carries the updated lists, so they are applied directly without
     * another status request. revokeInviteConfirmProgressBarState follows the use case's Loading emissions only.
     */
    private fun handleRevokeInvite(inviteId: Long) {
        viewModelScope.launch {
            revokeInvite.execute(
                inviteId = inviteId
            ).collect { dataState ->
                when (dataState) {
                    is DataState2.Data -> {
                        // Success clears both confirmation targets and the error, which closes the
                        // sheet.
                        _state.update {
                            it.copy(
                                invitePossible = dataState.data.invitePossible,
                                linkedAccounts = dataState.data.linkedAccounts,
                                pendingInvites = dataState.data.pendingInvites,
                                deleteLinkConfirm = null,
                                revokeInviteConfirm = null,
                                revokeInviteConfirmError = null,
                            )
                        }
                    }

                    is DataState2.Loading -> {
                        _state.update {
                            it.copy(revokeInviteConfirmProgressBarState = dataState.progressBarState)
                        }
                    }

                    is DataState2.Error -> {
                        // revokeInviteConfirm is kept, so the sheet stays open and shows the error.
                        _state.update {
                            it.copy(
                                revokeInviteConfirmError = when (val exception = dataState.exception) {
                                    is ApiErrorException -> exception.errorObj.message
                                    else -> TextConfig.Resource(R.string.general_error_label_description)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike revoke, this sets the sheet's progress to Loading by hand and ignores the use case's
     * Loading emissions; on success the lists come from a fresh status load.
     */
    private fun handleRemoveLinkedAccount(cardId: Long, userId: String) {
        _state.update {
            it.copy(deleteLinkConfirmProgressBarState = ProgressBarState.Loading)
        }
        viewModelScope.launch {
            removeLinkedAccount.execute(
                cardId = cardId,
                userId = userId,
            ).collect { dataState ->
                when (dataState) {
                    is DataState2.Data -> {
                        // The sheet stays open in Loading until the refresh completes, and only
                        // then is closed and reset.
                        viewModelScope.launch {
                            loadCardInviteStatus(cardId = state.value.cardId)
                            _state.update {
                                it.copy(
                                    deleteLinkConfirmProgressBarState = ProgressBarState.Idle,
                                    deleteLinkConfirm = null,
                                    deleteLinkConfirmError = null,
                                    revokeInviteConfirm = null,
                                )
                            }
                        }

                    }

                    is DataState2.Loading -> {
                    }

                    is DataState2.Error -> {
                        // deleteLinkConfirm is kept, so the sheet stays open with the error.
                        _state.update {
                            // Progress is reset in one update and the error is set in a second
                            // one, so a state collector may see Idle before the message arrives.
                            it.copy(deleteLinkConfirmProgressBarState = ProgressBarState.Idle)
                        }
                        _state.update {
                            it.copy(
                                deleteLinkConfirmError = when (val exception = dataState.exception) {
                                    is ApiErrorException -> exception.errorObj.message
                                    else -> TextConfig.Resource(R.string.general_error_label_description)
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
