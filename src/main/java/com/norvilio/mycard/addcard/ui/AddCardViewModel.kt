/*
 * Turns add-card screen events into state updates and one-off navigation or error effects. Edits
 * replace the stored card ID and clear any error. A check press parses that ID as a number and, if
 * it parses, collects the VerifyCard flow in viewModelScope. Loading results update the progress
 * bar, data results pick a navigation effect, and errors emit an error message.
 */
package com.norvilio.mycard.addcard.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvilio.card.datasource.domain.VerifyCardResponse
import com.norvilio.core.DataState2
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.mycard.R
import com.norvilio.mycard.interactors.VerifyCard
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddCardViewModel @Inject constructor(
    private val verifyCard: VerifyCard
): ViewModel(), Trackable by TrackableImpl() {

    val state: MutableStateFlow<AddCardDataState> = MutableStateFlow(AddCardDataState())

    /**
     * Created with no replay, so an effect emitted while nothing collects is dropped rather than
     * delivered to a later subscriber.
     */
    val sideEffects: MutableSharedFlow<AddCardSideEffects> = MutableSharedFlow()

    fun onTriggerEvent(event: AddCardEvents) {
        when(event) {
            is AddCardEvents.OnCardIdChanged -> {
                // Clearing cardIdError here means any new edit removes the not-a-number error that
                // verifyCardId sets.
                state.update { it.copy(
                    cardId = event.newCardId,
                    cardIdError = null
                ) }
            }
            is AddCardEvents.OnCheckButtonClicked -> {
                // The ID is read from state at click time, so the latest edit is the one verified.
                verifyCardId(state.value.cardId)
            }
        }
    }

    private fun verifyCardId(cardId: String) {
        // Empty, non-numeric or out-of-range input such as "12a" or a value above Long.MAX_VALUE
        // gives null, sets the error and returns before any request starts.
        val cardNumber = cardId.toLongOrNull() ?: run {
            state.update { it.copy(
                cardIdError = TextConfig.Resource(R.string.add_card_error_card_number_nan)
            ) }
            return
        }

        viewModelScope.launch {
            // Each click launches its own collection, and the shown code cancels none of them, so
            // results from earlier clicks still arrive and act.
            verifyCard.execute(cardNumber).collect { response ->
                when(response) {
                    is DataState2.Loading -> {
                        state.update { it.copy(
                            progressBarState = response.progressBarState
                        ) }
                    }
                    is DataState2.Data -> {
                        when(val data = response.data) {
                            is VerifyCardResponse.AlreadyRegistered -> {
                                // An already registered card navigates with the locally parsed
                                // number plus the first and last names from the response.
                                sideEffects.emit(AddCardSideEffects.NavigateToTelneNo(
                                    cardNumber = cardNumber,
                                    fistname = data.firstName,
                                    lastname = data.lastName
                                ))
                            }
                            is VerifyCardResponse.NeedRegistration -> {
                                sideEffects.emit(AddCardSideEffects.NavigateToRegisterCard(
                                    cardNumber = data.cardNumber,
                                    ageGroup = data.ageGroup,
                                    ticketName = data.ticketName
                                ))
                            }
                        }
                    }
                    is DataState2.Error -> {
                        // An ApiErrorException shows its own message; any other exception falls
                        // back to the generic error string.
                        sideEffects.emit(
                            value = AddCardSideEffects.ShowVerifyCardIdRequestError(
                                errorMsg = when(val e = response.exception) {
                                    is ApiErrorException -> e.errorObj.message
                                    else -> TextConfig.Resource(R.string.general_error_label_description)
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}
