/*
 * Runs a card registration form. It seeds a form store with defaults, applies the age group from
 * the navigation arguments, and copies the form values into a screen state flow. The account email
 * and marketing visibility load in the background. validate() checks every field rule against the
 * current form snapshot and writes error messages for some of the fields into the state. Only when
 * no rule fails does it build a request from the screen state and send it, emitting a navigation
 * event on success. The request is built from the state rather than the form store, so applyForm
 * has to run after form edits or stale values are sent.
 */
package app.registration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.auth.session.GetLoggedInUserEmailUseCase
import app.card.model.AgeGroup
import app.cards.flow.RegisterCardUseCase
import app.content.FormattedResource
import app.content.RawText
import app.content.TextConfig
import app.country.Country
import app.form.mapResult
import app.marketing.consent.GetMarketingVisibilityUseCase
import app.navigation.route.RegisterCard
import app.validation.InvalidResult
import app.validation.ValidationResult
import app.voucher.FormStateStore
import card.network.dto.AssignmentData
import card.network.dto.RegisterCardData
import card.network.dto.RegisterCardRequest
import errors.EmptyError
import errors.InvalidEmailError
import errors.InvalidError
import errors.InvalidPhoneError
import com.peldelio.form.validation.errors.MaxLengthError
import com.peldelio.form.validation.errors.MinLengthError
import errors.RequiredError
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Takes the route arguments from savedStateHandle once, in init. The three use cases supply the
 * account email, the marketing visibility and the registration call.
 */
class RegisterCardViewModel(
    savedStateHandle: SavedStateHandle,
    private val getLoggedInUserEmail: GetLoggedInUserEmailUseCase,
    private val getMarketingVisibility: GetMarketingVisibilityUseCase,
    private val registerCard: RegisterCardUseCase,
) : ViewModel() {
    /**
     * Holds the copied form values plus values that only come from the route or the use cases,
     * such as the card number, ticket name, account email and marketing visibility.
     */
    private val mutableState = MutableStateFlow(RegisterState())
    val state = mutableState.asStateFlow()
    /**
     * Created with no replay and no extra buffer, so an event emitted while nothing is collecting
     * is lost rather than kept for a later collector.
     */
    private val mutableEvents = MutableSharedFlow<RegisterCardEvents>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Assigned in init before anything reads it. It owns both the editable values and the
     * validation rules that validate() reads.
     */
    val form: FormStateStore<RegisterCardForm, RegisterCardFormValidationRules>

    init {
        val initialForm = RegisterCardForm(
            ageGroup = AgeGroup.CHILD,
            salutation = null,
            firstname = "",
            lastname = "",
            email = "",
            birthday = null,
            addressLine1 = "",
            addressLine2 = "",
            addressLine3 = null,
            zipCode = "",
            city = "",
            country = Country.Austria,
            profilePicBase64 = null,
            accountAssignment = null,
            termsConsent = false,
            marketingConsent = false,
        )
        // applyForm runs right after creation so that the screen state starts with the same
        // defaults as the form.
        form = initialForm.toFormStateStore(rulesBuilder = registerCardRules)
        applyForm(form)
        // Decodes the RegisterCard route arguments that navigation stored in the saved state.
        val args: RegisterCard = savedStateHandle.toRoute()
        val ageGroupType = AgeGroup.fromNavArg(args.ageGroup)
        // Replaces the CHILD default with the age group from the route. The second applyForm keeps
        // the state in step with the updated form.
        form.update { it.copy(ageGroup = ageGroupType) }
        applyForm(form)
        // applyForm does not copy ageGroup, so it is set here together with the card number and
        // ticket name, which exist only in the route.
        mutableState.update { state ->
            state.copy(
                cardNumber = args.cardNumber,
                ageGroup = AgeGroup.fromNavArg(args.ageGroup),
                ticketName = args.ticketName,
            )
        }
        // Stores the signed-in account's email for the card assignment once the call returns.
        viewModelScope.launch {
            // A null result is stored as an empty string.
            val email = getLoggedInUserEmail()
            mutableState.update { it.copy(accountEmail = email.orEmpty()) }
        }
        // Runs separately from the email load. Until it finishes, marketingConsentVisible keeps
        // its RegisterState default, which validate() uses to decide whether the user's marketing
        // choice is sent.
        viewModelScope.launch {
            val marketingVisible = getMarketingVisibility()
            mutableState.update { it.copy(marketingConsentVisible = marketingVisible) }
        }
    }

    // Copies the current form values into the screen state.
    fun applyForm(formStore: FormStateStore<RegisterCardForm, RegisterCardFormValidationRules>) {
        // Reads one snapshot, so form changes made after this call only reach the state when
        // applyForm is called again.
        val s = formStore.state.value
        mutableState.update {
            it.copy(
                salutation = s.salutation,
                firstname = s.firstname,
                lastname = s.lastname,
                birthdate = s.birthday,
                email = s.email,
                address1 = s.addressLine1,
                addressLine2 = s.addressLine2,
                addressLine3 = s.addressLine3 ?: "",
                zipcode = s.zipCode,
                city = s.city,
                country = s.country,
                profilePictureBase64 = s.profilePicBase64,
                accountAssignmentState = s.accountAssignment,
                termsAccepted = s.termsConsent,
                marketingConsent = s.marketingConsent,
            )
        }
    }

    /**
     * Passes the rule's maxLength as the format argument of the shared message resource.
     */
    private fun maxLengthError(error: MaxLengthError): TextConfig {
        return FormattedResource(R.string.general_error_label_max_length, error.maxLength)
    }

    /**
     * Passes the rule's minLength as the format argument of the shared message resource.
     */
    private fun minLengthError(error: MinLengthError): TextConfig {
        return FormattedResource(R.string.general_error_label_min_length, error.minLength)
    }

    // Maps a failed validation to the message of its error type; null when the result is valid.
    private fun resolveError(
        result: ValidationResult,
        onRequired: () -> TextConfig,
        onInvalidPhone: () -> TextConfig,
        onInvalidEmail: () -> TextConfig,
        onMaxLength: (MaxLengthError) -> TextConfig,
        onMinLength: (MinLengthError) -> TextConfig,
        onInvalidError: () -> TextConfig,
    ): TextConfig? {
        // Anything other than InvalidResult counts as valid, so no message is produced.
        if (result !is InvalidResult) {
            return null
        }
        // RequiredError and EmptyError share one message. Any error type not listed gets the fixed
        // "Unknown Error" text instead of a lambda result.
        return when (val error = result.error) {
            is RequiredError, is EmptyError -> onRequired()
            is InvalidPhoneError -> onInvalidPhone()
            is InvalidEmailError -> onInvalidEmail()
            is MaxLengthError -> onMaxLength(error)
            is MinLengthError -> onMinLength(error)
            is InvalidError -> onInvalidError()
            else -> RawText("Unknown Error")
        }
    }

    /**
     * Wraps resolveError with empty raw text as the default for every message, so callers pass
     * only the cases they care about. Phone errors always map to empty text here.
     */
    private fun validateField(
        field: ValidationResult,
        onRequired: () -> TextConfig = { RawText("") },
        onInvalidEmail: () -> TextConfig = { RawText("") },
        onMaxLength: (MaxLengthError) -> TextConfig = { RawText("") },
        onMinLength: (MinLengthError) -> TextConfig = { RawText("") },
        onInvalidError: () -> TextConfig = { RawText("") },
    ): TextConfig? {
        return resolveError(
            result = field,
            onRequired = onRequired,
            onInvalidPhone = { RawText("") },
            onInvalidEmail = onInvalidEmail,
            onMaxLength = onMaxLength,
            onMinLength = onMinLength,
            onInvalidError = onInvalidError,
        )
    }

    // Keeps the failed result together with its message so the screen can tell which input failed.
    private fun validateFieldWithPair(
        field: ValidationResult,
        onRequired: () -> TextConfig = { RawText("") },
        onMaxLength: (MaxLengthError) -> TextConfig,
        onMinLength: (MinLengthError) -> TextConfig,
    ): Pair<ValidationResult, TextConfig>? {
        // Returns null for valid input, so the state field stays null and the screen shows no
        // error for this input.
        if (field !is InvalidResult) {
            return null
        }
        val error = resolveError(
            result = field,
            onRequired = onRequired,
            onInvalidPhone = { RawText("") },
            onInvalidEmail = { RawText("") },
            onMaxLength = onMaxLength,
            onMinLength = onMinLength,
            onInvalidError = { RawText("") },
        ) ?: return null
        // The pair keeps the original InvalidResult so the screen can read which field and error
        // produced the message.
        return Pair(field, error)
    }

    /**
     * Builds and sends the request only when every field passes. Otherwise the error messages are
     * left in the state and nothing is sent.
     */
    fun validate() {
        // Both snapshots are taken once, so all rules see the same form values even if the form
        // changes while this method runs.
        val currentRules = form.rules.value
        val currentFormState = form.state.value

        // Each rule also receives the whole form, which lets it depend on other fields. mapResult
        // is given the matching FormField key.
        val result1 = currentRules.ageGroup
            .validate(currentFormState.ageGroup, currentFormState)
            .mapResult(
                FormField.ageGroup
            )
        val result2 = currentRules.salutation
            .validate(currentFormState.salutation, currentFormState)
            .mapResult(
                FormField.salutation,
            )
        val result3 = currentRules.firstname
            .validate(currentFormState.firstname, currentFormState)
            .mapResult(
                FormField.firstname
            )
        val result4 = currentRules.lastname
            .validate(currentFormState.lastname, currentFormState)
            .mapResult(
                FormField.lastname,
            )
        val result5 = currentRules.email
            .validate(currentFormState.email, currentFormState)
            .mapResult(
                FormField.email
            )
        val result6 = currentRules.birthday
            .validate(currentFormState.birthday, currentFormState)
            .mapResult(
                FormField.birthday,
            )
        val result7 = currentRules.addressLine1
            .validate(currentFormState.addressLine1, currentFormState)
            .mapResult(
                FormField.addressLine1,
            )
        val result10 = currentRules.addressLine2
            .validate(currentFormState.addressLine2, currentFormState)
            .mapResult(
                FormField.addressLine2,
            )
        val result11 = currentRules.addressLine3
            .validate(currentFormState.addressLine3, currentFormState)
            .mapResult(
                FormField.addressLine3,
            )
        val result12 = currentRules.zipCode
            .validate(currentFormState.zipCode, currentFormState)
            .mapResult(
                FormField.zipCode)
        val result13 = currentRules.city.validate(currentFormState.city, currentFormState)
            .mapResult(
                FormField.city)
        val result14 = currentRules.country.validate(currentFormState.country, currentFormState)
            .mapResult(
                FormField.country,
            )
        val result15 = currentRules.profilePicBase64
            .validate(currentFormState.profilePicBase64, currentFormState)
            .mapResult(
                FormField.profilePicBase64,
            )
        val result16 = currentRules.accountAssignment
            .validate(currentFormState.accountAssignment, currentFormState)
            .mapResult(
                FormField.accountAssignment,
            )
        val result17 = currentRules.termsConsent
            .validate(currentFormState.termsConsent, currentFormState)
            .mapResult(
                FormField.termsConsent,
            )
        val result18 = currentRules.marketingConsent
            .validate(currentFormState.marketingConsent, currentFormState)
            .mapResult(
                FormField.marketingConsent)
        // Messages are set only for the fields listed here. The age group, salutation, country,
        // profile picture and marketing consent can still fail and block submission without any
        // message being set. Each listed entry is cleared to null when its field is valid.
        mutableState.update {
            it.copy(
                firstnameError = validateField(
                    field = result3,
                    onRequired = { RawText("") },
                    onMaxLength = ::maxLengthError,
                    onMinLength = ::minLengthError,
                ),
                lastnameError = validateField(
                    field = result4,
                    onRequired = { RawText("") },
                    onMaxLength = ::maxLengthError,
                    onMinLength = ::minLengthError,
                ),
                birthdateError = validateField(
                    field = result6,
                    onRequired = { RawText("") },
                ),
                emailError = validateField(
                    field = result5,
                    onRequired = { RawText("") },
                    onInvalidEmail = { RawText("") },
                    onMaxLength = ::maxLengthError,
                    onMinLength = ::minLengthError,
                ),
                address1Error = validateField(
                    field = result7,
                    onRequired = { RawText("") },
                    onMaxLength = ::maxLengthError,
                    onMinLength = ::minLengthError,
                ),
                addressLine2Error = validateFieldWithPair(
                    field = result10,
                    onRequired = { RawText("") },
                    onMaxLength = ::maxLengthError,
                    onMinLength = ::minLengthError,
                ),
                addressLine3Error = validateFieldWithPair(
                    field = result11,
                    onMaxLength = ::maxLengthError,
                    onMinLength = ::minLengthError,
                ),
                zipcodeError = validateFieldWithPair(
                    field = result12,
                    onRequired = { RawText("") },
                    onMaxLength = ::maxLengthError,
                    onMinLength = ::minLengthError,
                ),
                cityError = validateFieldWithPair(
                    field = result13,
                    onRequired = { RawText("") },
                    onMaxLength = ::maxLengthError,
                    onMinLength = ::minLengthError,
                ),
                accountAssignmentError = validateField(
                    field = result16,
                    onRequired = { RawText("") },
                ),
                termsAcceptedError = validateField(
                    field = result17,
                    onInvalidError = { RawText("") },
                ),
            )
        }
        // All sixteen results take part in this check, including those that got no message above.
        val hasFailures = listOf(
            result1, result2, result3, result4,
            result5, result6, result7, result10, result11,
            result12, result13, result14, result15, result16,
            result17, result18,
        )
            .any { it is InvalidResult }
        if (hasFailures) {
            return
        }
        // Reads the values copied by applyForm, not the form store.
        val currentState = mutableState.value
        // Example: a birthday of March 5 2010 is sent as "2010-03-05", and a null birthday becomes
        // "". When isOldEnough() is true, the email is sent and marketingConsent is null. When it
        // is false, the email is null and marketingConsent is the user's choice, forced to false
        // if the consent option is hidden. An empty third address line is sent as null.
        val formForRegister = RegisterCardData(
            firstname = currentState.firstname,
            lastname = currentState.lastname,
            salutation = currentState.salutation?.apiKey,
            birthdate = currentState.birthdate?.toString("yyyy-MM-dd") ?: "",
            email = currentState.email.takeIf { currentState.isOldEnough() },
            marketingConsent = (if (currentState.marketingConsentVisible) currentState.marketingConsent else false)
                .takeIf { !currentState.isOldEnough() },
            addressLine1 = currentState.address1,
            addressLine2 = currentState.addressLine2,
            addressLine3 = currentState.addressLine3.takeIf { it.isNotEmpty() },
            city = currentState.city,
            zipCode = currentState.zipcode,
            countryIso = currentState.country.countryIso,
            profilePictureBase64 = currentState.profilePictureBase64,
        )
        // With no assignment state, the request has an empty product list, assign false and
        // isKeepOpen false. isKeepOpen is true only when the state equals KeepOpenAssignment.
        val assignment = AssignmentData(
            assignedProductNos = currentState.accountAssignmentState?.getItems() ?: emptyList(),
            assign = currentState.accountAssignmentState?.isExpanded() ?: false,
            isKeepOpen = currentState.accountAssignmentState == KeepOpenAssignment,
        )
        val request = RegisterCardRequest(
            cardData = formForRegister,
            assignmentData = assignment,
        )
        // The call runs in viewModelScope, so it is cancelled with the ViewModel. Only a Right
        // result is handled, so a failed registration emits nothing and leaves the state as it is.
        viewModelScope.launch {
            registerCard(request)
                .onRight {
                    // The event carries the sent request, so the next screen receives the same
                    // data that was registered.
                    mutableEvents.emit(RegisterCardEvents.navigateToCard(request))
                }
        }
    }

}
