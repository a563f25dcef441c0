/*
 * Holds the card-entry screen in one MutableStateFlow of DataState, which subclasses and this
 * package's extension coroutines read and replace; callers get only the read-only stateFlow.
 * setCardNumber edits only while the UI is CardNumberInput. setSecondLevelVerifier forces that
 * input state when needed and stores the verifier and close action. reset returns to idle and
 * frees the previous close action's lock in the background.
 */
package app.payment

import cart.CardSubmission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.alnorio.flow.CardRepository
import app.alnorio.flow.VerifyCardUseCase

abstract class BaseCardViewModel(
    val verifyCard: VerifyCardUseCase,
    val retrieveCard: CardRepository,
    private val coroutineScope: CoroutineScope,
    val canAddCardNumber: (Long) -> CardAvailability,
) {
    internal val state = MutableStateFlow(DataState())
    val stateFlow = state.asStateFlow()

    /**
     * Clears the card input state and releases the lock held by the previous close action
     */
    fun reset() {
        // getAndUpdate returns the snapshot from before the update, so the close action just
        // cleared from the state can still have its lock released below.
        val old = state.getAndUpdate {
            it.copy(
                closeAction = null,
                uiState = IdleUiState,
                secondLevelVerifier = null,
            )
        }

        old.closeAction?.let {
            // This runs in the close action's own scope, so reset returns at once; any failure is
            // printed and swallowed, and the state stays reset.
            it.scope.launch {
                try {
                    it.shopApiClient.releaseResourceLocks(listOf(it.lockKey))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    fun setCardNumber(cardNumber: String) {
        state.update {
            val uiState = it.uiState

            // Typing while another UI state is shown is ignored, and each edit builds a fresh
            // CardNumberInput, so any errorText is dropped.
            if (uiState is CardNumberInput) {
                it.copy(
                    uiState = CardNumberInput(cardNumber = cardNumber)
                )

            } else it
        }
    }

    fun setSecondLevelVerifier(secondLevelCardVerifier: RequestHandler, onCancel: CardSubmission?) {
        state.update {
            val uiState = it.uiState

            if (uiState is CardNumberInput) {
                it.copy(
                    secondLevelVerifier = secondLevelCardVerifier,
                    closeAction = onCancel
                )
            } else {
                // Switch to an empty card number input first
                it.copy(
                    uiState = CardNumberInput(""),
                    secondLevelVerifier = secondLevelCardVerifier,
                    closeAction = onCancel
                )
            }
        }
    }
}
