/*
 * Runs a two-step dialog for adding another person's card to a renewal. The user first enters a
 * card number, which is checked by the caller-supplied canAddCardNumber rule and then by the
 * VerifyCard use case; if that returns the holder's names, the user adds a birthdate and the card
 * is retrieved and mapped to a renewal product. onViewEvent either updates the single DataState
 * flow directly or launches verifyCard or retrieveCard in the injected scope, and each of those
 * returns early unless the current UiState is the stage it expects. A retrieved card with a
 * product is emitted on cardAddedSideEffect, and failures write errorText or switch to Locked.
 */
package com.norvilio.shop.ui.renewcard.ui

import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.card.datasource.domain.VerifyCardResponse
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.entities.domain.ErrorCode
import com.norvilio.shop.R
import com.norvilio.shop.domain.RenewalProductCardMapping
import com.norvilio.shop.ui.renewcard.ui.RenewCardScreenEvents.RenewOtherCardEvents
import com.norvilio.shop.usecases.GetRenewProductForCard
import com.norvilio.shop.usecases.RetrieveCard
import com.norvilio.shop.usecases.VerifyCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

/**
 * canAddCardNumber is called synchronously inside verifyCard, before any use case runs, so its
 * answer alone can stop a number from being verified.
 */
class RenewOtherCardStateManager(
    private val verifyCard: VerifyCard,
    private val retrieveCard: RetrieveCard,
    private val getRenewProductForCard: GetRenewProductForCard,
    private val coroutineScope: CoroutineScope,
    private val canAddCardNumber: (Long) -> AddCardAllowed
) {
    /**
     * Only ALLOWED lets verification continue; each of the other two values writes its own error
     * text onto the number input and stops.
     */
    enum class AddCardAllowed {
        ALLOWED, ALREADY_IN_CART, IN_LOCAL_SELECTION
    }

    /**
     * Progress and dialog stage share one flow, so one update can change both and collectors
     * always see them together.
     */
    data class DataState(
        val progressBarState: ProgressBarState = ProgressBarState.Idle,
        val uiState: UiState = UiState.None
    )

    /**
     * None hides the dialog, and Locked is set only when retrieval fails with RETRY_LATER. The
     * stage leaves Locked only through a dismiss or through start, which replaces any stage other
     * than CardNumberInput.
     */
    sealed class UiState {
        data object None : UiState()
        data class CardNumberInput(val cardNumber: String = "", val errorText: TextConfig? = null) : UiState()
        data class CardVerifyInput(
            val cardNumber: Long,
            val firstName: String,
            val lastName: String,
            val birthdate: LocalDate? = null,
            val errorText: TextConfig? = null
        ) : UiState()

        data object Locked : UiState()
    }

    private val _state = MutableStateFlow(DataState())
    val state = _state.asStateFlow()

    /**
     * With the default no-replay, no-buffer SharedFlow, emit suspends until the current
     * subscribers take the value, and a value emitted with no subscriber is lost.
     */
    private val _cardAddedSideEffect = MutableSharedFlow<Pair<AlnoRio, RenewalProductCardMapping>>()
    val cardAddedSideEffect = _cardAddedSideEffect.asSharedFlow()


    fun onViewEvent(event: RenewOtherCardEvents) {
        when (event) {
            is RenewOtherCardEvents.OnDismissRenewOther -> _state.update { it.copy(uiState = UiState.None) }
            RenewOtherCardEvents.RenewOtherCard -> start()
            is RenewOtherCardEvents.OtherCardNumberChanged -> _state.update {
                // Typing is ignored outside the number stage and clears any earlier error, so a
                // stale message goes away as soon as the number is edited.
                if (it.uiState is UiState.CardNumberInput) {
                    it.copy(
                        uiState = it.uiState.copy(
                            cardNumber = event.cardNumber,
                            errorText = null
                        )
                    )
                } else it
            }

            is RenewOtherCardEvents.OnBirthdayChanged -> _state.update {
                // A new birthdate also clears the error left by a failed retrieval, so the next
                // attempt starts without an old message.
                if (it.uiState is UiState.CardVerifyInput) {
                    it.copy(
                        uiState = it.uiState.copy(
                            birthdate = event.birthdate,
                            errorText = null
                        )
                    )
                } else it
            }

            // Each click launches a new coroutine, and the suspend function reads the stage only
            // when it begins.
            RenewOtherCardEvents.OnCheckCardNumberClicked -> coroutineScope.launch { verifyCard() }
            RenewOtherCardEvents.OnRetrieveOtherClicked -> coroutineScope.launch { retrieveCard() }
        }
    }

    /**
     * An existing CardNumberInput is kept, so a repeated RenewOtherCard keeps the typed number.
     * Any other stage, including CardVerifyInput and Locked, is reset to an empty input.
     */
    private fun start() {
        _state.update {
            if (it.uiState is UiState.CardNumberInput) {
                it
            } else {
                it.copy(
                    uiState = UiState.CardNumberInput()
                )
            }
        }
    }


    private suspend fun verifyCard() {
        // The updates below copy this snapshot rather than the live state, so an error is shown
        // next to the number that was submitted.
        val uiState = _state.value.uiState as? UiState.CardNumberInput ?: return

        // Input such as "", "12a" or a value above Long.MAX_VALUE gives null and takes the
        // card-not-found path without calling any use case.
        val cardNo = uiState.cardNumber.toLongOrNull()

        if (cardNo == null) {
            _state.update {
                it.copy(
                    uiState = uiState.copy(
                        errorText = TextConfig.Resource(R.string.renew_additional_card_number_error_card_not_found)
                    )
                )
            }
            return
        }

        when (canAddCardNumber(cardNo)) {
            AddCardAllowed.ALREADY_IN_CART -> {
                _state.update {
                    it.copy(
                        uiState = uiState.copy(
                            errorText = TextConfig.Resource(R.string.renew_card_label_already_in_card)
                        )
                    )
                }
                return
            }


            AddCardAllowed.IN_LOCAL_SELECTION -> {
                _state.update {
                    it.copy(
                        uiState = uiState.copy(
                            errorText = TextConfig.Resource(R.string.renew_additional_error_card_already_added)
                        )
                    )
                }
                return
            }

            AddCardAllowed.ALLOWED -> {}
        }

        // Loading changes only the progress bar, while Data and Error replace the stage.
        // AlreadyRegistered moves to the birthdate step with no birthdate set, and
        // NeedRegistration is shown with the same not-found text as an unparsable number.
        verifyCard.execute(cardNo).collect {
            when (it) {
                is DataState2.Data -> {
                    when (val result = it.data) {
                        is VerifyCardResponse.AlreadyRegistered -> {
                            _state.update { state ->
                                state.copy(
                                    uiState = UiState.CardVerifyInput(
                                        cardNumber = cardNo,
                                        firstName = result.firstName,
                                        lastName = result.lastName,
                                    )
                                )
                            }
                        }

                        is VerifyCardResponse.NeedRegistration -> {
                            _state.update { state ->
                                state.copy(
                                    uiState = uiState.copy(
                                        errorText = TextConfig.Resource(R.string.renew_additional_card_number_error_card_not_found)
                                    )
                                )
                            }
                        }
                    }
                }

                is DataState2.Error -> {
                    // An API error shows the backend message as it is, so a null message leaves no
                    // error text. Any other exception shows the generic description.
                    _state.update { state ->
                        val errorText = when (val exception = it.exception) {
                            is ApiErrorException -> exception.errorObj.message
                            else -> TextConfig.Resource(R.string.general_error_label_description)
                        }

                        state.copy(
                            uiState = uiState.copy(
                                errorText = errorText
                            )
                        )
                    }
                }

                is DataState2.Loading -> _state.update { current -> current.copy(progressBarState = it.progressBarState) }
            }
        }
    }

    private suspend fun retrieveCard() {
        // This needs the birthdate step. cardNumber here is the Long that was verified earlier,
        // not the raw text the user typed.
        val uiState = _state.value.uiState as? UiState.CardVerifyInput ?: return
        val birthday = uiState.birthdate

        // Without a birthdate the use case is not called, and only the generic error is shown.
        if (birthday == null) {
            _state.update {
                it.copy(
                    uiState = uiState.copy(
                        errorText = TextConfig.Resource(R.string.general_error_label_description)
                    )
                )
            }
            return
        }

        retrieveCard.execute(uiState.cardNumber, birthday).collect {
            when (it) {
                is DataState2.Data -> {
                    // The dialog is closed before the product lookup. If no product is found, the
                    // state goes back to the snapshot birthdate step with a product-not-found
                    // error, which reopens the dialog.
                    _state.update {
                        it.copy(
                            uiState = UiState.None
                        )
                    }

                    val renewProduct = getRenewProduct(it.data)

                    if (renewProduct != null) {
                        // The retrieved card is paired with its product for whoever collects the
                        // side effect. This call can suspend until that collector receives it.
                        _cardAddedSideEffect.emit(it.data to renewProduct)
                    } else {
                        _state.update {
                            it.copy(
                                uiState = uiState.copy(
                                    errorText = TextConfig.Resource(R.string.renew_additional_card_number_error_product_not_found)
                                )
                            )
                        }
                    }
                }

                is DataState2.Error -> {
                    val exception = it.exception
                    if (exception is ApiErrorException) {
                        val errorCode = exception.errorObj.errorCode
                        val backendMessage = exception.errorObj.message

                        // RETRY_LATER replaces the whole stage with Locked and drops the entered
                        // number and birthdate.
                        if (errorCode == ErrorCode.RETRY_LATER) {
                            _state.update {
                                it.copy(
                                    uiState = UiState.Locked
                                )
                            }
                        } else {
                            /*
                            CARD_BIRTHDAY_MISMATCH bez wiadomości z backendu → ogólny tekst błędu;
                            w pozostałych przypadkach → wiadomość z backendu
                            */

                            if (errorCode == ErrorCode.CARD_BIRTHDAY_MISMATCH && backendMessage == null) {
                                _state.update {
                                    it.copy(
                                        uiState = uiState.copy(
                                            errorText = TextConfig.Resource(R.string.general_error_label_description)
                                        )
                                    )
                                }
                            } else {
                                // Every other code, including CARD_BIRTHDAY_MISMATCH when a
                                // message is present, shows the backend message, and a null
                                // message clears the error text.
                                _state.update {
                                    it.copy(
                                        uiState = uiState.copy(
                                            errorText = backendMessage
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        // Exceptions that are not API errors carry no code or message, so they get
                        // the generic text.
                        _state.update {
                            it.copy(
                                uiState = uiState.copy(
                                    errorText = TextConfig.Resource(R.string.general_error_label_description)
                                )
                            )
                        }
                    }
                }

                is DataState2.Loading -> _state.update { current -> current.copy(progressBarState = it.progressBarState) }
            }
        }
    }

    /**
     * A null result means the card has no renewal product, which retrieveCard reports as
     * product-not-found.
     */
    private suspend fun getRenewProduct(card: AlnoRio): RenewalProductCardMapping? {
        return getRenewProductForCard.execute(card)
    }
}
