/*
 * Drives a screen for editing a card holder's address, profile picture and marketing consent, with
 * name, birth date and email shown read-only. On creation it reads the card id from the navigation
 * route, loads the cached card, fills an internal form object from it and mirrors the form's
 * values into the observable screen state. UI events update the form and re-mirror it, clearing
 * the matching field error. On submit the form is validated, errors are mapped to text in state,
 * and a register-card request built from the state snapshot is sent. Success or failure is
 * reported through one-shot side effects.
 */
package com.norvilio.mycard.editcarddata

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.peldelio.form.validation.FieldValidationResult
import com.peldelio.form.validation.errors.EmptyError
import com.peldelio.form.validation.errors.InvalidEmailError
import com.peldelio.form.validation.errors.InvalidPhoneError
import com.peldelio.form.validation.errors.MaxLengthError
import com.peldelio.form.validation.errors.MinLengthError
import com.peldelio.form.validation.errors.RegexMatchError
import com.peldelio.form.validation.errors.ValueIsMandatoryError
import com.peldelio.form.validation.errors.ValueNotDifferentError
import com.peldelio.form.validation.errors.ValueNotEqualError
import com.peldelio.form.validation.errors.ValueNotTrueError
import com.norvilio.card.datasource.network.dto.RegisterCardData
import com.norvilio.card.datasource.network.dto.RegisterCardRequest
import com.norvilio.core.DataState2
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.marketing.consent.interactors.GetMarketingVisibility
import com.norvilio.mycard.R
import com.norvilio.mycard.interactors.GetCachedCard
import com.norvilio.mycard.interactors.GetCardImage
import com.norvilio.mycard.interactors.RegisterCard
import com.norvilio.navigation.RouteNew
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

@HiltViewModel
class EditCardDataViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getCachedCard: GetCachedCard,
    private val getMarketingVisibility: GetMarketingVisibility,
    private val getCardImage: GetCardImage,
    private val registerCard: RegisterCard,
) : ViewModel() {
    /**
     * Single source the UI renders from. Editable fields here are copies of the form's values and
     * only change when a propagate call runs after a form update.
     */
    private val _state = MutableStateFlow(EditCardDataScreenState())
    val state: StateFlow<EditCardDataScreenState> = _state.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit suspends until current collectors take the
     * value, and an emission with no collector is dropped.
     */
    private val _sideEffect = MutableSharedFlow<EditCardDataScreenSideEffect>()
    val sideEffect: SharedFlow<EditCardDataScreenSideEffect> = _sideEffect.asSharedFlow()

    /**
     * Holds the editable field values and performs validation. Each update through it must be
     * followed by propagateFormDataToStateFlow, or the state keeps showing the old value.
     */
    private val editCardDataForm: EditCardDataFormForm = createEditCardDataForm()


    /**
     * The first propagate call makes the state show the form's initial values before the
     * asynchronous card load replaces them.
     */
    init {
        propagateFormDataToStateFlow(editCardDataForm)
        loadParams()
    }

    private fun loadParams() {
        // Reads the typed navigation arguments stored in the saved state. This id is used only to
        // look up the cached card and its image; submission later uses the card number taken from
        // state.
        val cardId: Int = savedStateHandle.toRoute<RouteNew.EditCardData>().cardId

        getCachedCard.execute(cardId)
            .onEach { dataState ->
                when (dataState) {
                    is DataState2.Data -> {
                        val card = dataState.data
                        val person = card.person
                        // Without a person there is nothing to prefill, so the screen is flagged
                        // as failed and dataLoaded is left unchanged.
                        if (person == null) {
                            showLoadingError()
                            return@onEach
                        }


                        with(editCardDataForm) {
                            updateAddressLine1(person.address.street)
                            updateAddressLine2(person.address.streetNumber)
                            // An empty suffix is stored in the form as null.
                            // propagateFormDataToStateFlow turns null back into an empty string
                            // for the UI, and the request builder turns empty into null again.
                            updateAddressLine3(person.address.streetNumberSuffix.ifEmpty { null })
                            updateZipCode(person.address.zip)
                            updateCity(person.address.city)
                            updateCountry(person.address.country)
                            // Called directly inside the flow collector, so the image lookup
                            // finishes before the state is updated. The result may be null when
                            // there is no picture.
                            val base64Profile: String? = getCardImage.execute(card.id)
                            updateProfilePicBase64(base64Profile)
                        }
                        // The updateX calls above only change the form, so this copies the
                        // prefilled values into state before the read-only fields are added.
                        propagateFormDataToStateFlow(editCardDataForm)
                        _state.update {
                            it.copy(
                                dataLoaded = true,
                                cardNumber = card.cardNumber,
                                ageGroup = card.ageGroup,
                                salutation = person.gender,
                                firstname = person.firstName,
                                lastname = person.lastName,
                                birthdate = LocalDate.parse(person.dateOfBirth, DateTimeFormat.forPattern("dd.MM.yyyy")),
                                email = person.email ?: ""
                            )
                        }
                        checkMarketingConsentVisibility(person.email)

                    }
                    is DataState2.Error -> {
                        showLoadingError()
                    }
                    is DataState2.Loading -> {
                        // Loading emissions from the cache only drive the shared progress bar.
                        _state.update {
                            it.copy(progressBarState = dataState.progressBarState)
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * A null email hides the consent option at once without a lookup. Otherwise the visibility
     * comes from the interactor's Data emissions.
     */
    private fun checkMarketingConsentVisibility(email: String?) {
        if (email == null) {
            _state.update {
                it.copy(marketingConsentVisible = false)
            }
            return
        }

        // Collection runs in its own coroutine, so the card collector above is not blocked. Error
        // emissions fall into the no-op branch, which leaves marketingConsentVisible at its
        // previous value.
        viewModelScope.launch {
            getMarketingVisibility.execute(email).collect { dataState ->
                when (dataState) {
                    is DataState2.Data -> {
                        _state.update {
                            it.copy(marketingConsentVisible = dataState.data)
                        }
                    }
                    is DataState2.Loading -> {
                        _state.update {
                            it.copy(progressBarState = dataState.progressBarState)
                        }
                    }
                    else -> {
                        /*NOOP*/
                    }
                }
            }
        }

    }

    /**
     * Nothing in this class resets the flag.
     */
    private fun showLoadingError() {
        _state.update { it.copy(loadingError = true) }
    }

    /**
     * Each field event clears that field's error before storing the new value, so a message
     * disappears as soon as the user edits the field. Country and consent have no error to clear.
     */
    fun onTriggerEvent(event: EditCardDataScreenEvents) {
        when (event) {
            is EditCardDataScreenEvents.SetAddressLine1 -> {
                _state.update { it.copy(addressLine1Error = null) }
                editCardDataForm.updateAddressLine1(event.addressLine1)
                propagateFormDataToStateFlow(editCardDataForm)
            }

            is EditCardDataScreenEvents.SetAddressLine2 -> {
                _state.update { it.copy(addressLine2Error = null) }
                editCardDataForm.updateAddressLine2(event.addressLine2)
                propagateFormDataToStateFlow(editCardDataForm)
            }
            is EditCardDataScreenEvents.SetAddressLine3 -> {
                _state.update { it.copy(addressLine3Error = null) }
                // Empty input is stored as null, the same way as the prefilled suffix.
                editCardDataForm.updateAddressLine3(event.addressLine3.ifEmpty { null })
                propagateFormDataToStateFlow(editCardDataForm)
            }
            is EditCardDataScreenEvents.SetZipcode -> {
                _state.update { it.copy(zipcodeError = null) }
                editCardDataForm.updateZipCode(event.zipcode)
                propagateFormDataToStateFlow(editCardDataForm)
            }

            is EditCardDataScreenEvents.SetCity -> {
                _state.update { it.copy(cityError = null) }
                editCardDataForm.updateCity(event.city)
                propagateFormDataToStateFlow(editCardDataForm)
            }

            is EditCardDataScreenEvents.SetCountry -> {
                editCardDataForm.updateCountry(event.country)
                propagateFormDataToStateFlow(editCardDataForm)
            }

            is EditCardDataScreenEvents.OnProfilePicSelected -> {
                // The flag decides whether the picture is sent on submit. A picture that was only
                // prefilled from the cache is never included in the request.
                _state.update { it.copy(hasPictureChanges = true) }
                editCardDataForm.updateProfilePicBase64(event.base64Jpg)
                propagateFormDataToStateFlow(editCardDataForm)
            }

            is EditCardDataScreenEvents.SetMarketingConsent -> {
                editCardDataForm.updateMarketingConsent(event.consent)
                propagateFormDataToStateFlow(editCardDataForm)
            }

            is EditCardDataScreenEvents.OnUpdateDataClicked -> onHandleUpdateDataClickedEvent()
            is EditCardDataScreenEvents.OnDeleteProfilePicCheckedChanged -> {
                // Changes only state, not the form. On submit it selects the delete variant of the
                // register call and suppresses the picture payload.
                _state.update { it.copy(deleteProfilePicture = event.checked) }
            }
        }
    }

    private fun onHandleUpdateDataClickedEvent() {
        // Errors are written to state even when validation passes; valid fields map to null, which
        // clears any old messages.
        val validationResult = editCardDataForm.validate()
        propagateValidationsErrorsToState(validationResult)
        if (validationResult.containsAnyError()) {
            return
        }
        // Built from the state snapshot rather than the form. This works because every form change
        // has already been mirrored into state.
        val registerCardRequest: RegisterCardRequest = createRegisterCardRequest(_state.value)

        viewModelScope.launch {
            // Both calls get the card number from state, not the route's cardId.
            val updateRegisterCardFlow: Flow<DataState2<Unit>> = if(_state.value.deleteProfilePicture) {
                // The delete flag chooses between the two interactor calls; both receive the same
                // request.
                registerCard.executeWithDeleteImage(
                    cardNumber = state.value.cardNumber,
                    request = registerCardRequest
                )
            }
            else {
                registerCard.execute(
                    cardNumber = state.value.cardNumber,
                    request = registerCardRequest
                )
            }

            // Data ends the flow on this screen by asking the UI to navigate. Error shows a
            // snackbar without changing the state, so the user can submit again.
            updateRegisterCardFlow.collect { dataState ->
                Timber.d("dataState: $dataState")
                when (dataState) {
                    is DataState2.Data -> {
                        _sideEffect.emit(EditCardDataScreenSideEffect.NavigateToMyCards)
                    }

                    is DataState2.Error -> {
                        // An API error supplies its own message object. Any other exception falls
                        // back to the generic error string resource.
                        val errorUiText = when (val exception = dataState.exception) {
                            is ApiErrorException -> exception.errorObj.message
                            else -> TextConfig.Resource(
                                R.string.general_error_label_description
                            )
                        }
                        _sideEffect.emit(
                            EditCardDataScreenSideEffect.ShowErrorSnackbar(
                                errorUiText
                            )
                        )
                    }

                    is DataState2.Loading -> {
                        _state.update { it.copy(progressBarState = dataState.progressBarState) }
                    }
                }
            }
        }
    }

    private fun createRegisterCardRequest(screenState: EditCardDataScreenState): RegisterCardRequest {
        // Consent is sent as null when isBirthdaySmaller15 is true, as the user's choice when the
        // option is visible, and as false otherwise. For example, a visible option and no age
        // restriction with consent true sends true, while a hidden option sends false even if the
        // box was ticked.
        val customerConsent: Boolean? =
            if (screenState.isBirthdaySmaller15()) null
            else if (screenState.marketingConsentVisible) screenState.marketingConsent
            else false

        // Personal fields are sent as null, and only address, consent and picture come from the
        // screen.
        val updateCardData = RegisterCardData(
            firstName = null,
            lastName = null,
            gender = null,
            birthDate = null,
            email = null,
            marketingInfo = customerConsent,
            contactStreet = screenState.addressLine1,
            contactStreetNumber = screenState.addressLine2,
            contactStreetNumberSuffix = screenState.addressLine3.ifEmpty { null },
            contactCity = screenState.city,
            contactPostalCode = screenState.zipcode,
            contactCountry = screenState.country.countryIso.code,
            profileImage = screenState.profilePictureBase64.takeIf { screenState.hasPictureChanges }.takeIf { !screenState.deleteProfilePicture }
        )

        // Only the register part is filled; assignmentData is always null here.
        return RegisterCardRequest(
            registerData = updateCardData,
            assignmentData = null
        )
    }

    private fun propagateFormDataToStateFlow(form: EditCardDataFormForm) {
        // Reads the form's current value snapshot and forwards it to the overload below.
        propagateFormDataToStateFlow(form.values.value)
    }

    private fun propagateFormDataToStateFlow(values: EditCardDataForm) {
        _state.update {
            it.copy(
                addressLine1 = values.addressLine1,
                addressLine2 = values.addressLine2,
                addressLine3 = values.addressLine3.orEmpty(),
                zipcode = values.zipCode,
                city = values.city,
                country = values.country,
                profilePictureBase64 = values.profilePicBase64,
                marketingConsent = values.marketingConsent
            )
        }
    }


    /**
     * Replaces all five field errors at once from a single validation result. addressLine1 is
     * stored as plain text, while the other fields are stored as the error paired with its text.
     * The suffix passes no empty handler because an empty suffix is allowed to be null.
     */
    private fun propagateValidationsErrorsToState(result: EditCardDataFormValidationResult) {
        _state.update {
            it.copy(
                addressLine1Error = result.addressLine1.errorMsgOrNull(
                    emptyError = { TextConfig.Resource(R.string.edit_card_error_street) },
                    maxLengthError = ::maxLengthError,
                    minLengthError = ::minLengthError
                ),
                addressLine2Error = result.addressLine2.errorMsgOrNullWithError(
                    emptyError = { TextConfig.Resource(R.string.edit_card_error_street_number) },
                    maxLengthError = ::maxLengthError,
                    minLengthError = ::minLengthError
                ),
                addressLine3Error = result.addressLine3.errorMsgOrNullWithError(
                    maxLengthError = ::maxLengthError,
                    minLengthError = ::minLengthError
                ),
                zipcodeError = result.zipCode.errorMsgOrNullWithError(
                    emptyError = { TextConfig.Resource(R.string.edit_card_error_zip_code) },
                    maxLengthError = ::maxLengthError,
                    minLengthError = ::minLengthError
                ),
                cityError = result.city.errorMsgOrNullWithError(
                    emptyError = { TextConfig.Resource(R.string.edit_card_error_city) },
                    maxLengthError = ::maxLengthError,
                    minLengthError = ::minLengthError
                ),
            )
        }

    }

    /**
     * Returns null for a valid field. For an invalid field it pairs the Error with the text chosen
     * by errorMsgOrNull. Because that call always yields text for an Error, the let always builds
     * the pair in that case.
     */
    private fun FieldValidationResult<EditCardDataFormFieldId>.errorMsgOrNullWithError(
        emptyError: () -> TextConfig = { TextConfig.Raw("") },
        invalidEmailError: () -> TextConfig = { TextConfig.Raw("") },
        invalidPhoneError: () -> TextConfig = { TextConfig.Raw("") },
        maxLengthError: (MaxLengthError) -> TextConfig = { TextConfig.Raw("") },
        minLengthError: (MinLengthError) -> TextConfig = { TextConfig.Raw("") },
        regexMatchError: () -> TextConfig = { TextConfig.Raw("") },
        valuesNotEqualError: () -> TextConfig = { TextConfig.Raw("") },
        valuesNotTrueError: () -> TextConfig = { TextConfig.Raw("") },
        valuesNotDifferentError: () -> TextConfig = { TextConfig.Raw("") },
    ): Pair<FieldValidationResult.Error<EditCardDataFormFieldId>, TextConfig>? =
        if (this is FieldValidationResult.Error) {
            errorMsgOrNull(
                emptyError, invalidEmailError, invalidPhoneError,
                maxLengthError, minLengthError, regexMatchError,
                valuesNotEqualError, valuesNotTrueError, valuesNotDifferentError
            )?.let {
                Pair(this, it)
            }
        } else {
            null
        }
    /**
     * Picks the handler that matches the concrete error class. Mandatory and empty errors share
     * one handler, handlers that are not passed fall back to a raw default text, and unlisted
     * error types get a fixed "Unknown Error" text.
     */
    private fun FieldValidationResult<EditCardDataFormFieldId>.errorMsgOrNull(
        emptyError: () -> TextConfig = { TextConfig.Raw("") },
        invalidEmailError: () -> TextConfig = { TextConfig.Raw("") },
        invalidPhoneError: () -> TextConfig = { TextConfig.Raw("") },
        maxLengthError: (MaxLengthError) -> TextConfig = { TextConfig.Raw("") },
        minLengthError: (MinLengthError) -> TextConfig = { TextConfig.Raw("") },
        regexMatchError: () -> TextConfig = { TextConfig.Raw("") },
        valuesNotEqualError: () -> TextConfig = { TextConfig.Raw("") },
        valuesNotTrueError: () -> TextConfig = { TextConfig.Raw("") },
        valuesNotDifferentError: () -> TextConfig = { TextConfig.Raw("") },
    ): TextConfig? {
        return if (this is FieldValidationResult.Error) {
            when (val error = this.error) {
                is ValueIsMandatoryError, is EmptyError -> emptyError()
                is InvalidEmailError -> invalidEmailError()
                is InvalidPhoneError -> invalidPhoneError()
                is MaxLengthError -> maxLengthError(error)
                is MinLengthError -> minLengthError(error)
                is RegexMatchError -> regexMatchError()
                is ValueNotEqualError<*> -> valuesNotEqualError()
                is ValueNotTrueError -> valuesNotTrueError()
                is ValueNotDifferentError<*> -> valuesNotDifferentError()
                else -> TextConfig.Raw("Unknown Error")
            }
        } else {
            null
        }
    }

    /**
     * Passes the limit as the format argument, so a field with maxLength 50 shows the max-length
     * message filled with 50.
     */
    private fun maxLengthError(error: MaxLengthError): TextConfig =
        TextConfig.FormattedResource(
            R.string.general_error_label_max_length,
            error.maxLength
        )

    /**
     * Same as maxLengthError, but uses the field's minimum length.
     */
    private fun minLengthError(error: MinLengthError): TextConfig =
        TextConfig.FormattedResource(
            R.string.general_error_label_min_length,
            error.minLength
        )

}
