/*
 * Drives the card registration screen: a RegisterCardFormForm holds the editable values and
 * validation rules, and after each change its values are copied into the RegisterCardScreenState
 * flow that the UI observes. On creation it mirrors the form, reads the card number, age group and
 * ticket name from the navigation route, blocks to read the logged-in email, and starts a
 * debounced watcher that re-queries marketing consent visibility when a valid email settles.
 * onTriggerEvent is the single entry point for UI events; account assignment lives in the form,
 * while the invite input lives only in screen state. On submit the form is validated and each
 * error is mapped to a TextConfig message; only when no field fails is a request built from state
 * and sent, and a successful result emits NavigateToMyCards.
 */
package com.norvilio.mycard.registercard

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
import com.norvilio.auth.interactors.GetLoggedInUserEmail
import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.card.datasource.network.dto.AssignmentData
import com.norvilio.card.datasource.network.dto.RegisterCardData
import com.norvilio.card.datasource.network.dto.RegisterCardRequest
import com.norvilio.core.DataState2
import com.norvilio.core.TextConfig
import com.norvilio.core.utils.isValidEmail
import com.norvilio.marketing.consent.interactors.GetMarketingVisibility
import com.norvilio.mycard.R
import com.norvilio.mycard.interactors.RegisterCard
import com.norvilio.navigation.RouteNew
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.norvilio.countrypicker.data.CountryData
import org.joda.time.LocalDate


/**
 * Hilt supplies the dependencies; SavedStateHandle carries the typed navigation route that
 * loadParams reads.
 */
@HiltViewModel
class RegisterCardViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getLoggedInUserEmail: GetLoggedInUserEmail,
    private val getMarketingVisibility: GetMarketingVisibility,
    private val registerCard: RegisterCard
) : ViewModel() {
    /**
     * The single state the UI renders: form-backed fields are copied in from registerCardForm,
     * while errors, invite input, accountEmail, route values and marketingConsentVisible are kept
     * only here.
     */
    private val _state = MutableStateFlow(RegisterCardScreenState())
    val state: StateFlow<RegisterCardScreenState> = _state.asStateFlow()

    /**
     * Carries one-off navigation and snackbar events; with no replay, only collectors subscribed
     * at emit time receive an effect.
     */
    private val _sideEffect = MutableSharedFlow<RegisterCardScreenSideEffect>()
    val sideEffect = _sideEffect.asSharedFlow()

    /**
     * Holds field values and validation; reads go through values.value, and changes reach state
     * only through propagateFormDataToStateFlow.
     */
    private val registerCardForm: RegisterCardFormForm = createRegisterCardForm()

    /**
     * Order matters: state first mirrors the form's initial values, then route data and the
     * account email are filled in, and only then does the email watcher start.
     */
    init {
        propagateFormDataToStateFlow(form = registerCardForm)
        loadParams()
        checkLoginAndLoadEmail()
        // Re-check the marketing consent visibility once the entered email settles
        viewModelScope.launch {
            // Starts from the current email and reacts only to changed, valid addresses that stay
            // the same for 500 ms, so if two valid addresses arrive less than 500 ms apart only
            // the second is queried; the query runs in its own viewModelScope coroutine, so
            // collectLatest does not cancel it.
            state.map { it.email }
                .distinctUntilChanged()
                .filter { it.isValidEmail() }
                .debounce(500L)
                .collectLatest { email ->
                    checkMarketingConsentVisibility(email)
                }
        }
    }

    /**
     * Reads the typed RegisterCard route from the saved state; the age group is parsed once for
     * the form and again for the state.
     */
    private fun loadParams() {
        val route = savedStateHandle.toRoute<RouteNew.RegisterCard>()

        registerCardForm.updateAgeGroup(AgeGroup.fromNavArg(route.ageGroup))
        // ageGroup is not among the fields this copies, so it is set on state directly below.
        propagateFormDataToStateFlow(form = registerCardForm)

        _state.update {
            it.copy(
                cardNumber = route.cardNumber,
                ageGroup = AgeGroup.fromNavArg(route.ageGroup),
                ticketName = route.ticketName,
            )
        }
    }

    /**
     * Blocks the calling thread, here during init, until the logged-in email flow emits its first
     * value; a null email is stored through orEmpty, and first() throws if the flow completes
     * without emitting.
     */
    private fun checkLoginAndLoadEmail(): String? = runBlocking {
        getLoggedInUserEmail.execute().first().also { email ->
            _state.update { it.copy(accountEmail = email.orEmpty()) }
        }
    }

    /**
     * Collects every emission of the visibility query; only DataState2.Data sets
     * marketingConsentVisible, so other variants leave the last known value in place.
     */
    private fun checkMarketingConsentVisibility(email: String) {
        viewModelScope.launch {
            getMarketingVisibility.execute(email).collect { dataState ->
                if (dataState is DataState2.Data) {
                    _state.update { it.copy(marketingConsentVisible = dataState.data) }
                }
            }
        }
    }

    /**
     * Field setters clear that field's error first, so the message disappears while the user
     * edits, then update the form and copy its values back, because state does not follow the form
     * by itself.
     */
    fun onTriggerEvent(event: RegisterCardScreenEvents) {
        when(event) {
            is RegisterCardScreenEvents.SetSalutation -> {
                registerCardForm.updateSalutation(event.salutation)
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            is RegisterCardScreenEvents.SetFirstname -> {
                _state.update { it.copy(firstnameError = null) }
                registerCardForm.updateFirstname(event.firstname)
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            is RegisterCardScreenEvents.SetAddressLine1 -> {
                _state.update { it.copy(addressLine1Error = null) }
                registerCardForm.updateAddressLine1(event.addressLine1)
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            is RegisterCardScreenEvents.SetAddressLine2 -> {
                _state.update { it.copy(addressLine2Error = null) }
                registerCardForm.updateAddressLine2(event.addressLine2)
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            is RegisterCardScreenEvents.OnNoAccountAssignmentChanged -> {
                // Choosing no account hides and empties the invite input; unchecking it shows the
                // input again.
                _state.update { it.copy(
                    accountAssignmentError = null,
                    showInviteTextField = !event.selected,
                    inviteEmail = "",
                    inviteEmailError = null,
                ) }
                // Selecting replaces any earlier assignment, including invites and
                // self-assignment, with NoAccount; deselecting leaves the assignment unset.
                registerCardForm.updateAccountAssignment(if (event.selected) AccountAssignmentState.NoAccount else null)
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            is RegisterCardScreenEvents.SetAddressLine3 -> {
                _state.update { it.copy(addressLine3Error = null) }
                // An empty third address line is kept as null in the form; propagation turns it
                // back into empty text for state.
                registerCardForm.updateAddressLine3(event.addressLine3.takeIf { it.isNotEmpty() })
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            is RegisterCardScreenEvents.SetLastname -> {
                _state.update { it.copy(lastnameError = null) }
                registerCardForm.updateLastname(event.lastname)
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            is RegisterCardScreenEvents.SetBirthdate -> {
                _state.update { it.copy(birthdateError = null) }
                registerCardForm.updateBirthday(event.birthdate)
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            is RegisterCardScreenEvents.SetEmail -> {
                _state.update { it.copy(emailError = null) }
                registerCardForm.updateEmail(event.email)
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            is RegisterCardScreenEvents.SetZipcode -> {
                _state.update { it.copy(zipcodeError = null) }
                registerCardForm.updateZipCode(event.zipcode)
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            is RegisterCardScreenEvents.SetCity -> {
                _state.update { it.copy(cityError = null) }
                registerCardForm.updateCity(event.city)
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            is RegisterCardScreenEvents.SetCountry -> {
                _state.update { it.copy(countryError = null) }
                registerCardForm.updateCountry(event.country)
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            is RegisterCardScreenEvents.OnProfilePicSelected -> {
                registerCardForm.updateProfilePicBase64(event.base64Jpg)
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            is RegisterCardScreenEvents.OnSelfAssignmentChanged -> {
                // Read before any update, so both the field visibility and the new assignment are
                // based on the previous choice.
                val accountAssignment = registerCardForm.values.value.accountAssignment
                // The invite field opens when nothing was chosen before; otherwise it keeps its
                // current visibility.
                _state.update { it.copy(
                    accountAssignmentError = null,
                    showInviteTextField = accountAssignment == null || it.showInviteTextField,
                    inviteEmailError = null,
                ) }
                // Example: with accountEmail me@x and invites [a@x, me@x, b@x, c@x], selecting
                // self gives Invites(true, [a@x, b@x]), because the user's own address is dropped
                // and at most two invites are kept.
                val newAccountAssignment = when (event.selected) {
                    true -> AccountAssignmentState.Invites(
                        true,
                        accountAssignment?.getAccountInvites()
                            ?.minus(state.value.accountEmail)
                            ?.take(2)
                            .orEmpty()
                    )
                    // Unchecking self keeps existing invites as Invites(false, ...); with no
                    // invites the assignment becomes null.
                    false -> if (accountAssignment != null && accountAssignment.getAccountInvites().isNotEmpty()) {
                        AccountAssignmentState.Invites(false, accountAssignment.getAccountInvites())
                    } else {
                        null
                    }
                }
                registerCardForm.updateAccountAssignment(newAccountAssignment)
                propagateFormDataToStateFlow(form = registerCardForm)
            }

            is RegisterCardScreenEvents.SetInviteEmail -> {
                // The invite input lives only in screen state and is checked only when
                // AddInviteAccountClicked arrives.
                _state.update { it.copy(
                    inviteEmail = event.email,
                    inviteEmailError = null,
                ) }
            }
            RegisterCardScreenEvents.OpenInviteTextField -> {
                _state.update { it.copy(
                    showInviteTextField = true,
                    inviteEmail = "",
                    inviteEmailError = null,
                ) }
            }
            is RegisterCardScreenEvents.AddInviteAccountClicked -> {
                val accountAssignment = registerCardForm.values.value.accountAssignment
                // Without an assignment there is no limit yet, so adding is allowed.
                val canAddAccount = accountAssignment?.canAddAccount() ?: true
                val inviteEmails = accountAssignment?.getAccountInvites().orEmpty()
                val inviteEmail = state.value.inviteEmail
                val emailInputIsValid = inviteEmail.isValidEmail()
                // A self-assigned user may not invite their own account email.
                val isOwnEmailWhileSelfAssigned = accountAssignment?.isSelfAssigned() == true && inviteEmail == state.value.accountEmail

                // Branches are checked in order, so once the limit is reached the input closes
                // without a message, even if it is invalid; example: invites [a@x] with room left
                // and a@x entered fails the first branch, skips the next two and shows the
                // duplicate error.
                when {
                    emailInputIsValid && canAddAccount && !inviteEmails.contains(inviteEmail) && !isOwnEmailWhileSelfAssigned -> {
                        _state.update { it.copy(
                            showInviteTextField = false,
                            inviteEmail = "",
                            inviteEmailError = null,
                        ) }
                        // Appends the address and keeps the current self-assigned flag, false when
                        // nothing was chosen.
                        registerCardForm.updateAccountAssignment(AccountAssignmentState.Invites(
                            accountAssignment?.isSelfAssigned() ?: false,
                            inviteEmails + inviteEmail
                        ))
                        propagateFormDataToStateFlow(form = registerCardForm)
                    }
                    !canAddAccount -> {
                        _state.update { it.copy(
                            showInviteTextField = false,
                            inviteEmail = "",
                            inviteEmailError = null,
                        ) }
                    }
                    isOwnEmailWhileSelfAssigned -> {
                        _state.update { it.copy(
                            inviteEmailError = TextConfig.Resource(R.string.register_card_account_error_duplicate_self_assign)
                        ) }
                    }
                    inviteEmails.contains(inviteEmail) -> {
                        _state.update { it.copy(
                            inviteEmailError = TextConfig.Resource(R.string.register_card_account_error_duplicate_email)
                        ) }
                    }
                    else -> {
                        _state.update { it.copy(
                            inviteEmailError = TextConfig.Resource(R.string.register_card_error_email)
                        ) }
                    }
                }
            }
            is RegisterCardScreenEvents.RemoveInviteEmail -> {
                // Removing an invite either shrinks the list or, when nothing is left, clears the
                // assignment.
                val accountAssignment = registerCardForm.values.value.accountAssignment
                val inviteEmails = accountAssignment?.getAccountInvites().orEmpty().minus(event.email)
                // Example: Invites(true, [a@x]) minus a@x gives Invites(true, []), while
                // Invites(false, [a@x]) becomes null.
                val newAccountAssignment = when {
                    accountAssignment != null && (inviteEmails.isNotEmpty() || accountAssignment.isSelfAssigned()) -> AccountAssignmentState.Invites(
                        accountAssignment.isSelfAssigned(),
                        inviteEmails,
                    )
                    else -> null
                }
                registerCardForm.updateAccountAssignment(newAccountAssignment)
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            is RegisterCardScreenEvents.SetTermsConsent -> {
                _state.update { it.copy(termsConsentError = null) }
                registerCardForm.updateTermsConsent(event.consent)
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            is RegisterCardScreenEvents.SetMarketingConsent -> {
                // Marketing consent has no validation error to clear.
                registerCardForm.updateMarketingConsent(event.consent)
                propagateFormDataToStateFlow(form = registerCardForm)
            }
            RegisterCardScreenEvents.OnRegisterCardClicked -> {
                onHandleRegisterCardClickedEvent()
            }
        }
    }

    /**
     * Errors are written to state before the early return, so every field shows its current
     * message; the request is sent only when no field fails.
     */
    private fun onHandleRegisterCardClickedEvent() {
        val validations = registerCardForm.validate()
        propagateValidationsErrorsToState(validations)
        if (validations.containsAnyError()) return

        // Built from state, which mirrors the form because every change was propagated.
        val registerCardRequest = createRegisterCardRequest(state = state.value)
        // Only a DataState2.Data result leads to navigation; other results produce no side effect
        // here.
        viewModelScope.launch {
            registerCard.execute(cardNumber = state.value.cardNumber, request = registerCardRequest)
                .collect { dataState ->
                    if (dataState is DataState2.Data) {
                        _sideEffect.emit(RegisterCardScreenSideEffect.NavigateToMyCards)
                    }
                }
        }
    }

    /**
     * Birthdate is sent as yyyy-MM-dd text, or empty when unset; email and marketingInfo are sent
     * only when isEmailRequired, and marketingInfo is false whenever the consent option was not
     * shown; an empty third address line becomes null; selfAssigned defaults to false, unAssigned
     * is true only for NoAccount, and invites default to an empty list.
     */
    private fun createRegisterCardRequest(state: RegisterCardScreenState): RegisterCardRequest {
        return RegisterCardRequest(
            registerData = RegisterCardData(
                firstName = state.firstname,
                lastName = state.lastname,
                gender = state.salutation?.apiKey,
                birthDate = state.birthdate?.run { toString("yyyy-MM-dd") }.orEmpty(),
                email = state.email.takeIf { state.isEmailRequired },
                marketingInfo = (if (state.marketingConsentVisible) state.marketingConsent else false).takeIf { state.isEmailRequired },
                contactStreet = state.addressLine1,
                contactStreetNumber = state.addressLine2,
                contactStreetNumberSuffix = state.addressLine3.takeIf { it.isNotEmpty() },
                contactCity = state.city,
                contactPostalCode = state.zipcode,
                contactCountry = state.country.countryIso.code,
                profileImage = state.profilePictureBase64,
            ),
            assignmentData = AssignmentData(
                selfAssigned = state.accountAssignmentState?.isSelfAssigned() ?: false,
                unAssigned = state.accountAssignmentState == AccountAssignmentState.NoAccount,
                emailInvites = state.accountAssignmentState?.getAccountInvites().orEmpty(),
            )
        )
    }

    /**
     * Propagate the values of the [form] to the [StateFlow].
     */
    private fun propagateFormDataToStateFlow(form: RegisterCardFormForm) {
        // Takes a snapshot of the form's current values and hands it to the overload below.
        propagateFormDataToStateFlow(form = form.values.value)
    }

    /**
     * Copies every form-backed field in one update; errors, invite input, route values,
     * accountEmail and marketingConsentVisible stay untouched, and a null third address line
     * becomes empty.
     */
    private fun propagateFormDataToStateFlow(form: RegisterCardForm) {
        _state.update {
            it.copy(
                salutation = form.salutation,
                firstname = form.firstname,
                lastname = form.lastname,
                birthdate = form.birthday,
                email = form.email,
                addressLine1 = form.addressLine1,
                addressLine2 = form.addressLine2,
                addressLine3 = form.addressLine3.orEmpty(),
                zipcode = form.zipCode,
                city = form.city,
                country = form.country,
                profilePictureBase64 = form.profilePicBase64,
                accountAssignmentState = form.accountAssignment,
                termsConsent = form.termsConsent,
                marketingConsent = form.marketingConsent,
            )
        }
    }

    /**
     * The [result] can contain multiple Errors.
     * [errorMsgOrNull] maps the error of a field to its message.
     */
    private fun propagateValidationsErrorsToState(result: RegisterCardFormValidationResult) {
        // Error kinds without a mapping here fall back to the defaults of errorMsgOrNull.
        val firstnameValidationResult = result.firstname.errorMsgOrNull(
            emptyError = { TextConfig.Resource(R.string.register_card_error_firstname) },
            maxLengthError = ::maxLengthError,
            minLengthError = ::minLengthError,
        )
        val lastnameValidationResult = result.lastname.errorMsgOrNull(
            emptyError = { TextConfig.Resource(R.string.register_card_error_lastname) },
            maxLengthError = ::maxLengthError,
            minLengthError = ::minLengthError,
        )
        // Birthdate maps only the empty case.
        val birthdateValidationResult = result.birthday.errorMsgOrNull(
            emptyError = { TextConfig.Resource(R.string.register_card_error_birthdate) },
        )
        val emailValidationResult = result.email.errorMsgOrNull(
            emptyError = { TextConfig.Resource(R.string.register_card_error_email) },
            invalidEmailError = { TextConfig.Resource(R.string.checkout_error_email_invalid) },
            maxLengthError = ::maxLengthError,
            minLengthError = ::minLengthError,
        )
        val addressLine1ValidationResult = result.addressLine1.errorMsgOrNull(
            emptyError = { TextConfig.Resource(R.string.register_card_error_street) },
            maxLengthError = ::maxLengthError,
            minLengthError = ::minLengthError,
        )
        val addressLine2ValidationResult = result.addressLine2.errorMsgOrNullWithError(
            emptyError = { TextConfig.Resource(R.string.register_card_error_street_number) },
            maxLengthError = ::maxLengthError,
            minLengthError = ::minLengthError,
        )
        // The third address line has no empty mapping.
        val addressLine3ValidationResult = result.addressLine3.errorMsgOrNullWithError(
            maxLengthError = ::maxLengthError,
            minLengthError = ::minLengthError,
        )
        val zipcodeValidationResult = result.zipCode.errorMsgOrNullWithError(
            emptyError = { TextConfig.Resource(R.string.register_card_error_zip_code) },
            maxLengthError = ::maxLengthError,
            minLengthError = ::minLengthError,
        )
        val cityValidationResult = result.city.errorMsgOrNullWithError(
            emptyError = { TextConfig.Resource(R.string.register_card_error_city) },
            maxLengthError = ::maxLengthError,
            minLengthError = ::minLengthError,
        )
        // The assignment maps only the empty case, and terms consent only the not-true case.
        val accountAssignmentError = result.accountAssignment.errorMsgOrNull(
            emptyError = { TextConfig.Resource(R.string.register_card_account_error_choose_once) },
        )
        val termsConsentError = result.termsConsent.errorMsgOrNull(
            valuesNotTrueError = { TextConfig.Resource(R.string.register_card_error_agb) }
        )

        // One update writes all error fields; a field that now passes gets null, which clears any
        // older message.
        _state.update { it.copy(
            firstnameError = firstnameValidationResult,
            lastnameError = lastnameValidationResult,
            birthdateError = birthdateValidationResult,
            emailError = emailValidationResult,
            addressLine1Error = addressLine1ValidationResult,
            addressLine2Error = addressLine2ValidationResult,
            addressLine3Error = addressLine3ValidationResult,
            zipcodeError = zipcodeValidationResult,
            cityError = cityValidationResult,
            accountAssignmentError = accountAssignmentError,
            termsConsentError = termsConsentError,
        )}
    }

    /**
     * Returns null for passing results; otherwise pairs the error result with the message
     * errorMsgOrNull picks from the same mappers.
     */
    private fun FieldValidationResult<RegisterCardFormFieldId>.errorMsgOrNullWithError(
        emptyError: () -> TextConfig = { TextConfig.Raw("") },
        invalidEmailError: () -> TextConfig = { TextConfig.Raw("") },
        invalidPhoneError: () -> TextConfig = { TextConfig.Raw("") },
        maxLengthError: (MaxLengthError) -> TextConfig = { TextConfig.Raw("") },
        minLengthError: (MinLengthError) -> TextConfig = { TextConfig.Raw("") },
        regexMatchError: () -> TextConfig = { TextConfig.Raw("") },
        valuesNotEqualError: () -> TextConfig = { TextConfig.Raw("") },
        valuesNotTrueError: () -> TextConfig = { TextConfig.Raw("") },
        valuesNotDifferentError: () -> TextConfig = { TextConfig.Raw("") },
    ): Pair<FieldValidationResult.Error<RegisterCardFormFieldId>, TextConfig>? {
        if (this !is FieldValidationResult.Error) return null
        val textConfig = errorMsgOrNull(
            emptyError = emptyError,
            invalidEmailError = invalidEmailError,
            invalidPhoneError = invalidPhoneError,
            maxLengthError = maxLengthError,
            minLengthError = minLengthError,
            regexMatchError = regexMatchError,
            valuesNotEqualError = valuesNotEqualError,
            valuesNotTrueError = valuesNotTrueError,
            valuesNotDifferentError = valuesNotDifferentError
        ) ?: return null
        return Pair(this, textConfig)
    }

    /**
     * Returns the first - if any - error message
     */
    @Suppress("MemberVisibilityCanBePrivate")
    private fun FieldValidationResult<RegisterCardFormFieldId>.errorMsgOrNull(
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
        // Passing results have no message; the smart cast gives access to error.
        if (this !is FieldValidationResult.Error) return null
        // ValueIsMandatoryError reuses the empty message; length errors pass the error object so
        // the message can include its limit.
        return when(error) {
            is EmptyError -> emptyError()
            is InvalidEmailError -> invalidEmailError()
            is InvalidPhoneError -> invalidPhoneError()
            is MaxLengthError -> maxLengthError(error as MaxLengthError)
            is MinLengthError -> minLengthError(error as MinLengthError)
            is RegexMatchError -> regexMatchError()
            is ValueNotEqualError<*> -> valuesNotEqualError()
            is ValueNotTrueError -> valuesNotTrueError()
            is ValueNotDifferentError<*> -> valuesNotDifferentError()
            is ValueIsMandatoryError -> emptyError()
            else -> TextConfig.Raw("Unknown Error") // Should never happen, used only to use 'when-else'
        }
    }

    /**
     * Uses the limit stored in the error as the format argument, so a maxLength of 50 is shown
     * inside the max-length label.
     */
    private fun maxLengthError(error: MaxLengthError): TextConfig = TextConfig.FormattedResource(
        R.string.general_error_label_max_length,
        error.maxLength
    )

    /**
     * Same as maxLengthError, using the error's minLength.
     */
    private fun minLengthError(error: MinLengthError): TextConfig = TextConfig.FormattedResource(
        R.string.general_error_label_min_length,
        error.minLength
    )
}

/**
 * Fills the form with fixed sample values, including a birthday 19 years before today and an
 * Austrian address, and accepts the terms.
 */
private fun RegisterCardFormForm.prefillDebugInfos() {
    updateFirstname("Max")
    updateLastname("Mustermann")
    updateBirthday(LocalDate.now().minusYears(19))
    updateAddressLine1("address 1")
    updateAddressLine2("13")
    updateZipCode("1010")
    updateCity("Wien")
    updateCountry(CountryData.Austria)
    updateTermsConsent(true)
}
