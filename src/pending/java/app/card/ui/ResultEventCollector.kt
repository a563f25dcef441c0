/*
 * Applies each ResultState from a card flow to the ShareCardViewModel state, picking the branch by
 * kind: kind 0 drives the delete-link confirmation, any other kind replaces the invite status and
 * drives the revoke confirmation.
 */
package app.card.ui

import androidx.lifecycle.viewModelScope
import api.model.ApiErrorException
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.ResourceText
import app.content.ResultState
import app.card.model.CardInviteStatus
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// kind 0 collects the results of removing a linked account, any other kind those of revoking an invite
internal class ResultEventCollector(
    private val viewModel: ShareCardViewModel,
    private val kind: Int,
) : FlowCollector<ResultState> {
    /**
     * Returns without suspending on any branch; all changes go through mutableState.update, so
     * concurrent writers do not lose fields.
     */
    override suspend fun emit(value: ResultState) {
        when (kind) {
            0 -> when (value) {
                is DataResult -> viewModel.viewModelScope.launch {
                    viewModel.onResetErrorState()
                }
                is LoadingResult -> Unit
                is ErrorResult -> {
                    // Stops the confirmation spinner before the error is shown; loading results
                    // leave this spinner untouched in kind 0.
                    viewModel.mutableState.update { it.copy(deleteLinkConfirmProgressBarState = Idle) }
                    // Uses the server's text only when the exception is an ApiErrorException
                    // carrying an errorObj with textConfig; any other failure shows the general
                    // error string.
                    val text = (value.exception as? ApiErrorException)?.errorObj?.textConfig
                        ?: ResourceText(R.string.general_error_label_description)
                    viewModel.mutableState.update { it.copy(deleteLinkConfirmError = text) }
                }
            }
            else -> when (value) {
                is DataResult -> {
                    // The data must be a CardInviteStatus; any other type makes this cast throw
                    // ClassCastException inside the collecting coroutine.
                    val status = value.data as CardInviteStatus
                    // A fresh status closes both confirmation dialogs and drops any revoke error,
                    // since the lists they referred to have been replaced.
                    viewModel.mutableState.update { it.copy(
                        invitePossible = status.invitePossible,
                        linkedAccounts = status.linkedAccounts,
                        pendingInvites = status.pendingInvites,
                        deleteLinkConfirm = null,
                        revokeInviteConfirm = null,
                        revokeInviteError = null
                    ) }
                }
                is LoadingResult -> {
                    // Passes the loading result's own progress state straight to the revoke
                    // spinner.
                    viewModel.mutableState.update { it.copy(revokeInviteProgressBarState = value.progressBarState) }
                }
                is ErrorResult -> {
                    // Same fallback as the remove branch: server text if present, else the general
                    // error string.
                    val text = (value.exception as? ApiErrorException)?.errorObj?.textConfig
                        ?: ResourceText(R.string.general_error_label_description)
                    viewModel.mutableState.update { it.copy(revokeInviteError = text) }
                }
            }
        }
    }
}
