/*
 * Handles values from several unrelated flows in one collector, with the mode fixed at
 * construction deciding how source, owner and target are cast and used. Mode 0 turns a query pair
 * into a Places autocomplete request, mode 1 forwards layout progress when a list holds more than
 * one item, mode 2 writes a validation result, mode 3 maps card verification results, and any
 * other mode maps card number lookups. The casts are unchecked, so a collector built with objects
 * that do not match its mode throws ClassCastException at the first emit.
 */
package app.activities.filter

import api.model.ApiErrorCode
import api.model.ApiErrorException
import app.bottomsheet.PickerAnimationState
import app.card.model.AlreadyRegistered
import app.card.model.NeedRegistration
import app.card.model.ResponseData
import app.card.model.VerifiedCard
import app.content.ResourceText
import app.content.ResultState
import app.events.CameraMoveState
import app.payment.BaseCardViewModel
import app.payment.CardNumberInput
import app.payment.CardStateNone
import app.payment.CardVerifyInput
import app.payment.DataState
import app.ui.compose2.MutableState
import app.ui.compose2.ObservableValue
import app.ui.compose2.StateHolder
import app.wallet.ui.StateSetter
import com.brainbehind.AlnoRio.R
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector shared by several screens; [mode] selects how an emitted value is handled.
 */
class PredictionCollector(
    val source: Any?,
    val owner: Any?,
    val target: Any?,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Reorders its arguments into source, owner, target and always selects mode 1.
     */
    constructor(
        target: MutableState<*>,
        source: MutableState<*>,
        owner: StateHolder,
    ) : this(source, owner, target, 1)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The Boolean half gates the request; the text is sent exactly as typed, with no
                // trimming.
                val (isExpanded, text) = value as Pair<Boolean, String>
                val suggestionsState = target as MutableState<List<AutocompletePrediction>>
                // Example: (true, "Ring") sends a request, (true, "") clears the list, and (false,
                // anything) leaves suggestions untouched.
                if (isExpanded && text.length > 0) {
                    // Every request carries the shared session token and restricts results to the
                    // "AT" country code.
                    val request = FindAutocompletePredictionsRequest.builder()
                        .setSessionToken(source as AutocompleteSessionToken)
                        .setCountries("AT")
                        .setQuery(text)
                        .build()
                    // emit does not wait for the task; it returns once the listener is attached,
                    // so the next value can arrive while this request is still pending.
                    val response = (owner as PlacesClient).findAutocompletePredictions(request)
                    val handler = StateSetter(suggestionsState, 17)
                    // Success results are delivered on the main thread to a CameraMoveState
                    // wrapping a StateSetter over the suggestions state.
                    response.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                        CameraMoveState(handler, 18)
                    )
                } else if (isExpanded) {
                    suggestionsState.value = emptyList()
                }
            }
            1 -> {
                val event = value as LayoutEvent
                val b = (target as MutableState<List<*>>).value
                // Nothing happens unless the list in target holds at least two items; then source
                // is set true and owner receives event.progress as a float value.
                if (b.size > 1) {
                    (source as MutableState<Boolean>).value = true
                    val progress = event.progress
                    (owner as StateHolder).setFloatValue(
                        progress,
                    )
                }
            }
            2 -> {
                // A false value always yields false without calling the validator; true calls the
                // validator currently stored in target with the transition's current value and the
                // target value of the PickerAnimationState.
                val valid = if (value as Boolean) {
                    val validator = target as MutableState<(Any?, Any?) -> Boolean>
                    val s = owner as PickerAnimationState
                    validator.value.invoke(s.transition.currentValue(), s.targetValue.value)
                } else false
                (source as ObservableValue<Boolean>).value = valid
            }

            3 -> {
                // dataState is changed with MutableStateFlow.update, whose lambda may run more
                // than once under contention, so each copy is built only from its input.
                when (val result = value as ResultState<VerifiedCard>) {
                    is ResultState.Loading ->
                        (owner as BaseCardViewModel).dataState.update {
                            it.copy(
                                progressBarState = result.progressBarState,
                            )
                        }
                    is ResultState.Error -> {
                        // Only ApiErrorException carries a server error code; any other exception
                        // falls through to the generic error text.
                        val code = result.exception
                        if (code is ApiErrorException) {
                            when (code.errorObj.errorCode) {
                                // This code drops verification back to CardStateNone instead of
                                // showing a message.
                                ApiErrorCode.ADDITIONAL_VERIFICATION_FAILED -> {
                                    (owner as BaseCardViewModel).dataState.update {
                                        it.copy(
                                            verificationState = CardStateNone
                                        )
                                    }
                                }
                                else -> {
                                    (owner as BaseCardViewModel).dataState.update {
                                        // Other API codes keep the CardVerifyInput held in target
                                        // and attach the server-provided content as its message.
                                        it.copy(
                                            verificationState = (target as CardVerifyInput).copy(errorMessage = code.errorObj.content)
                                        )
                                    }
                                }
                            }
                        }
                        else {
                            (owner as BaseCardViewModel).dataState.update {
                                it.copy(
                                    verificationState = (target as CardVerifyInput).copy(errorMessage = ResourceText(
                                        R.string.general_error_label_description))
                                )
                            }
                        }
                    }
                    is ResultState.Data -> (source as DataState).secondLevelVerifier?.onVerified(result.data)
                }
            }
            else -> {
                // Here source is the view model, owner the current CardNumberInput and target the
                // card number as a Long; this branch also takes any mode other than 0 to 3.
                val viewModel = source as BaseCardViewModel
                when (val result = value as ResultState<ResponseData>) {
                    is ResultState.Loading ->
                        viewModel.dataState.update {
                            it.copy(
                                progressBarState = result.progressBarState,
                            )
                        }
                    is ResultState.Error -> {
                        val exception = result.exception
                        // API errors show the server content; every other exception shows the
                        // generic error string.
                        val errorMessage = if (exception is ApiErrorException) exception.errorObj.content
                        else ResourceText(R.string.general_error_label_description)
                        viewModel.dataState.update {
                            it.copy(
                                verificationState = (owner as CardNumberInput).copy(errorMessage = errorMessage)
                            )
                        }
                    }
                    is ResultState.Data -> {
                        when (val data = result.data) {
                            is AlreadyRegistered -> viewModel.dataState.update {
                                // A registered card moves on to a CardVerifyInput prefilled with
                                // the card number and the returned first and last names.
                                it.copy(
                                    verificationState = CardVerifyInput(
                                        cardNumber = target as Long,
                                        firstName = data.firstName,
                                        lastName = data.lastName,
                                    )
                                )
                            }
                            is NeedRegistration -> viewModel.dataState.update {
                                // An unregistered card keeps the number input state and marks it
                                // with the card-not-found message.
                                it.copy(
                                    verificationState = (owner as CardNumberInput).copy(
                                        errorMessage = ResourceText(R.string.renew_additional_card_number_error_card_not_found)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
