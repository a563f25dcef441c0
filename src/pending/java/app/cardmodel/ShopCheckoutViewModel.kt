/*
 * Drives a shop checkout screen: it holds the checkout form, validates it, turns validation
 * failures into per-field error texts, handles payment outcomes and builds the request sent for
 * checkout. User edits arrive through onEvent, go into the form store formHandler, and
 * syncFormState copies them into formState. formState is combined with progress, cart, the submit
 * flag and the error message into screenDataState for the UI. A submit click takes submitMutex and
 * runs validateForm, which either emits the failed result on events or hands the form to the
 * subclass's updateFormView with a thunk that releases the mutex. Payment results reach
 * handleSubmitResult, which resets submitState, tracks a purchase on success, clears the cart and
 * emits the outcome, while the companion's buildCheckoutRequest maps a form snapshot and the cart
 * into a CheckoutRequest.
 */
package app.cardmodel

import app.auth.session.PreferencesHolder

import app.analytics.AddShippingInfoEvent
import app.analytics.PurchaseEvent
import app.analytics.TrackingListener

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import api.CheckoutRequest

import app.items.Cart

import app.checkout2.AccountType
import app.checkout2.CheckoutAction
import app.checkout2.CheckoutForm
import app.checkout2.CheckoutFormDataState
import app.checkout2.CheckoutFormValidationResult
import checkout.model.CommonAddressLine1Changed
import checkout.model.CommonAddressLine2Changed
import checkout.model.CommonAddressLine3Changed
import checkout.model.CommonCityChanged
import checkout.model.CommonCountryChanged
import checkout.model.CommonZipCodeChanged
import checkout.model.CompanyContactEmailChanged
import checkout.model.CompanyContactFirstnameChanged
import checkout.model.CompanyContactLastnameChanged
import checkout.model.CompanyContactPhoneChanged
import checkout.model.CompanyContactPositionChanged
import checkout.model.CompanyContactSalutationChanged
import checkout.model.CompanyDepartmentChanged
import checkout.model.CompanyNameChanged
import checkout.model.CompanyVatChanged
import checkout.model.CustomerTypeChanged
import checkout.model.DifferentShippingChanged
import checkout.model.ErrorDismissed
import app.checkout2.ExcursionItem
import checkout.model.MarketingConsentChanged
import checkout.model.NumbersNotAllowedError
import checkout.model.PaymentResultReceived
import checkout.model.PersonBirthdayChanged
import checkout.model.PersonFirstnameChanged
import checkout.model.PersonLastnameChanged
import checkout.model.PersonSalutationChanged
import checkout.model.ShippingAddressLine1Changed
import checkout.model.ShippingAddressLine2Changed
import checkout.model.ShippingAddressLine3Changed
import checkout.model.ShippingCityChanged
import checkout.model.ShippingCountryChanged
import checkout.model.ShippingFirstnameChanged
import checkout.model.ShippingLastnameChanged
import checkout.model.ShippingSalutationChanged
import checkout.model.ShippingZipCodeChanged
import checkout.model.ShopCheckoutScreenDataState
import checkout.model.SubmitClicked
import checkout.model.TermsConsentChanged
import checkout.model.TrackShippingInfo
import checkout.model.applyCheckoutRules

import com.brainbehind.AlnoRio.R
import com.norvilio.core.tracking.TrackingScreen

import app.marketing.consent.ConsentServiceHolder

import app.content.FormattedResource
import app.content.Idle
import core.ProgressBarState
import app.content.RawText
import app.content.ResourceText
import app.content.TextConfig

import errors.EmptyError
import errors.InvalidEmailError
import errors.InvalidError
import errors.InvalidPhoneError
import errors.MaxLengthError
import errors.MinLengthError
import errors.RequiredError

import app.logger.TrackingEvent

import app.voucher.FormStateStore
import form.createFormStateStore

import formvalidation.mapResult

import java.util.Objects

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

import logging.LoggerHolder

import order.toPayload

import payment.PaymentCanceled
import payment.PaymentFailed
import payment.PaymentResult
import payment.PaymentSucceeded

import person.Salutation

import app.dispatch.CartStore

import app.core.TaggedHolder

import validation.ExcursionLink
import validation.ExcursionLinkItem

/**
 * Base for a checkout screen model. Subclasses supply updateFormView and drive submitState,
 * errorMessage and progressBarState, which this class only reads or resets. As a TrackingListener
 * it forwards every tracking call to eventBuffer.
 */
abstract class ShopCheckoutViewModel(
    private val getLoggedInUserEmail: PreferencesHolder,
    private val getMarketingVisibility: ConsentServiceHolder,
    protected val cartRepository: CartStore
) : ViewModel(), TrackingListener {
    /**
     * Every trackEvent and trackScreen call made on this model ends up here.
     */
    private val eventBuffer = TaggedHolder(5)
    /**
     * Public and mutable so screens or subclasses can set it; it starts as Idle and feeds
     * screenDataState.
     */
    val progressBarState: MutableStateFlow<ProgressBarState> = MutableStateFlow(Idle)
    private val isEnabled = MutableStateFlow(true)
    /**
     * Held from a SubmitClicked until the thunk passed to validateForm runs. While it is held,
     * further submit clicks do nothing.
     */
    protected val submitMutex = Mutex()
    /**
     * While first is true, SubmitClicked and CustomerTypeChanged are ignored, and first is also
     * shown through screenDataState. handleSubmitResult reads second as the payment intent id for
     * PurchaseEvent. Both are reset to false and null when a payment result arrives.
     */
    protected val submitState = MutableStateFlow<Pair<Boolean, String?>>(false to null)
    /**
     * Screen-level message, where null means none; ErrorDismissed clears it.
     */
    protected val errorMessage = MutableStateFlow<TextConfig?>(null)
    /**
     * Screen copy of the form: field values copied from formHandler by syncFormState, plus email
     * and per-field error texts that only this class writes. It must be declared before
     * formHandler, because formHandler's initializer calls syncFormState, which writes into it.
     */
    private val formState = MutableStateFlow(CheckoutFormDataState())
    /**
     * Holds the editable values and the rules, built from CheckoutForm with applyCheckoutRules as
     * its setup block. The also block copies the store's initial values into formState before
     * screenDataState is built, so its first value already shows them.
     */
    private val formHandler: FormStateStore =
        CheckoutForm().createFormStateStore { applyCheckoutRules() }.also { syncFormState(it) }
    /**
     * Single state the UI observes. It is declared after all five source flows, since property
     * initializers run in order and combine reads them here.
     */
    val screenDataState: StateFlow<ShopCheckoutScreenDataState> = run {
        // Recomputes when any of the five inputs changes. The fourth input is only the Boolean
        // half of submitState, and createShopScreenDataState receives it in its isEnabled
        // parameter.
        val baseFlow = combine(
            progressBarState,
            cartRepository.cart,
            formState,
            submitState.map { it.first },
            errorMessage,
            ::createShopScreenDataState
        )
        // Initial value built from the current snapshots in the same argument order, so collectors
        // get a complete state before combine's first emission.
        val fallbackDataState = ShopCheckoutScreenDataState(
            progressBarState.value,
            cartRepository.cart.value,
            formState.value,
            submitState.value.first,
            errorMessage.value
        )
        // Lazily starts the combine at the first collector and keeps it running until
        // viewModelScope is cancelled.
        baseFlow.stateIn(viewModelScope, SharingStarted.Lazily, fallbackDataState)
    }

    /**
     * Carries one-off outcomes of several types, so collectors must branch on the type. A failed
     * validation sends the CheckoutFormValidationResult, a failed payment sends Unit, and a
     * successful payment sends the cart's hasDigitalItem Boolean. With no replay and no buffer, a
     * value emitted while nobody collects is not kept.
     */
    protected val events = MutableSharedFlow<Any>()
    /**
     * Read-only view of events for the UI to collect.
     */
    val eventFlow = events.asSharedFlow()

    /**
     * runBlocking waits for getLoggedInUserEmail before construction continues. A null result
     * leaves the default email in place.
     */
    init {
        // Prefill email if user is logged in
        when (val eMail: String? = runBlocking { getLoggedInUserEmail() }) {
            is String -> viewModelScope.launch {
                // Applied in a coroutine, so it lands after construction. syncFormState never
                // copies email, so later edits do not overwrite this value.
                formState.update { state -> state.copy(email = eMail) }
            }

            else -> Unit
        }
    }

    /**
     * Formats the message with the rule's limit; for example, a MaxLengthError with limit 50
     * formats the max-length string with 50.
     */
    private fun maxLengthError(error: MaxLengthError): TextConfig {
        return FormattedResource(R.string.general_error_label_max_length, error.limit)
    }

    /**
     * Same as maxLengthError but for the minimum, filled with error.limit.
     */
    private fun minLengthError(error: MinLengthError): TextConfig {
        return FormattedResource(R.string.general_error_label_min_length, error.limit)
    }

    /**
     * Fixed text, since this error carries no data to format.
     */
    private fun nameContainsNumbersError(): TextConfig {
        return ResourceText(R.string.general_error_label_numbers_not_allowed)
    }

    /**
     * Turns one field's validation result into its message. A result that is not an
     * ExcursionLinkItem gives null, meaning no error; otherwise the callback matching the error's
     * type is used. Every callback has a default, callers override only the ones their field
     * needs, and a callback may itself return null.
     */
    private fun ExcursionLink.resolveValidationText(
        onRequired: () -> TextConfig? = io.ktor.http.b_2(19),
        onEmailInvalid: () -> TextConfig? = io.ktor.http.b_2(20),
        onPhoneInvalid: () -> TextConfig? = io.ktor.http.b_2(21),
        onMaxLengthExceeded: (MaxLengthError) -> TextConfig? = io.ktor.network.sockets.b_2(23),
        onMinLengthNotMet: (MinLengthError) -> TextConfig? = io.ktor.network.sockets.b_2(24),
        onInvalidDate: () -> TextConfig? = io.ktor.http.b_2(22),
        onNumbersNotAllowed: () -> TextConfig? = io.ktor.http.b_2(23)
    ): TextConfig? {
        // EmptyError and RequiredError share onRequired, and InvalidError goes to onInvalidDate.
        // An error type not listed yields the literal Unknown Error text rather than null, so it
        // still shows as a field error.
        return when (this) {
            is ExcursionLinkItem -> when (val error = this.error) {
                is EmptyError -> onRequired()
                is RequiredError -> onRequired()
                is InvalidEmailError -> onEmailInvalid()
                is InvalidPhoneError -> onPhoneInvalid()
                is MaxLengthError -> onMaxLengthExceeded(error)
                is MinLengthError -> onMinLengthNotMet(error)
                is InvalidError -> onInvalidDate()
                is NumbersNotAllowedError -> onNumbersNotAllowed()
                else -> RawText("Unknown Error")
            }

            else -> null
        }
    }

    // Pairs an invalid result with its message
    private fun ExcursionLink.resolveFieldPair(
        onRequired: () -> TextConfig? = io.ktor.http.b_2(14),
        onMaxLengthExceeded: (MaxLengthError) -> TextConfig?,
        onMinLengthNotMet: (MinLengthError) -> TextConfig?
    ): Pair<ExcursionLink, TextConfig>? {
        // Delegates to resolveValidationText. It passes on the caller's required, max and min
        // callbacks, sets its own callbacks for email, phone and invalid errors, and keeps the
        // default for numbers. A non-null text comes back paired with the result itself; a passing
        // result or a null text gives null.
        return when (val result = this) {
            is ExcursionLinkItem ->
                result.resolveValidationText(
                    onRequired = onRequired,
                    onEmailInvalid = io.ktor.http.b_2(16),
                    onPhoneInvalid = io.ktor.http.b_2(17),
                    onMaxLengthExceeded = onMaxLengthExceeded,
                    onMinLengthNotMet = onMinLengthNotMet,
                    onInvalidDate = io.ktor.http.b_2(18)
                )?.let { configName ->
                    result to configName
                }

            else -> null
        }
    }

    /**
     * validateForm calls this only when no field fails, passing the freshly written formState.
     * Implementations own the rest of the submit and must call actionThunk when done. From
     * SubmitClicked the thunk unlocks submitMutex, and until it runs every further SubmitClicked
     * is ignored.
     */
    abstract fun updateFormView(formState: CheckoutFormDataState, actionThunk: () -> Unit)

    /**
     * Validates the whole form against formHandler's rules and writes per-field errors into
     * formState. It then either reports failure or continues into updateFormView. On the failure
     * path actionThunk runs here once; on the success path it is passed on.
     */
    fun validateForm(actionThunk: () -> Unit) {
        // Rules are read at call time, so any change to them through the store since creation
        // applies.
        val rules = formHandler.rules.value

        // Values come from the form store, not from formState; the two hold the same field values
        // as long as every edit is followed by syncFormState. Each rule also gets the whole state
        // as its second argument, so a rule can depend on other fields.
        val current = formHandler.stateFlow.value
        // One entry per field, each result tagged by mapResult with its ExcursionItem. The
        // positional order must match CheckoutFormValidationResult's constructor.
        val formResult = CheckoutFormValidationResult(
            mapResult(rules.customerType.validate(current.customerType, current), ExcursionItem.customerType),
            mapResult(
                rules.commonAddressLine1.validate(current.commonAddressLine1, current),
                ExcursionItem.commonAddressLine1
            ),
            mapResult(
                rules.commonAddressLine2.validate(current.commonAddressLine2, current),
                ExcursionItem.commonAddressLine2
            ),
            mapResult(
                rules.commonAddressLine3.validate(current.commonAddressLine3, current),
                ExcursionItem.commonAddressLine3
            ),
            mapResult(rules.commonZipCode.validate(current.commonZipCode, current), ExcursionItem.commonZipCode),
            mapResult(rules.commonCity.validate(current.commonCity, current), ExcursionItem.commonCity),
            mapResult(rules.commonCountry.validate(current.commonCountry, current), ExcursionItem.commonCountry),
            mapResult(
                rules.personSalutation.validate(current.personSalutation, current),
                ExcursionItem.personSalutation
            ),
            mapResult(
                rules.personFirstname.validate(current.personFirstname, current),
                ExcursionItem.personFirstname
            ),
            mapResult(
                rules.personLastname.validate(current.personLastname, current),
                ExcursionItem.personLastname
            ),
            mapResult(
                rules.personBirthday.validate(current.personBirthday, current),
                ExcursionItem.personBirthday
            ),
            mapResult(rules.companyName.validate(current.companyName, current), ExcursionItem.companyName),
            mapResult(rules.companyVat.validate(current.companyVat, current), ExcursionItem.companyVat),
            mapResult(
                rules.companyDepartment.validate(current.companyDepartment, current),
                ExcursionItem.companyDepartment
            ),
            mapResult(
                rules.companyContactSalutation.validate(current.companyContactSalutation, current),
                ExcursionItem.companyContactSalutation
            ),
            mapResult(
                rules.companyContactFirstname.validate(current.companyContactFirstname, current),
                ExcursionItem.companyContactFirstname
            ),
            mapResult(
                rules.companyContactLastname.validate(current.companyContactLastname, current),
                ExcursionItem.companyContactLastname
            ),
            mapResult(
                rules.companyContactPosition.validate(current.companyContactPosition, current),
                ExcursionItem.companyContactPosition
            ),
            mapResult(
                rules.companyContactEmail.validate(current.companyContactEmail, current),
                ExcursionItem.companyContactEmail
            ),
            mapResult(
                rules.companyContactPhone.validate(current.companyContactPhone, current),
                ExcursionItem.companyContactPhone
            ),
            mapResult(
                rules.differentShipping.validate(current.differentShipping, current),
                ExcursionItem.differentShipping
            ),
            mapResult(
                rules.shippingSalutation.validate(current.shippingSalutation, current),
                ExcursionItem.shippingSalutation
            ),
            mapResult(
                rules.shippingFirstname.validate(current.shippingFirstname, current),
                ExcursionItem.shippingFirstname
            ),
            mapResult(
                rules.shippingLastname.validate(current.shippingLastname, current),
                ExcursionItem.shippingLastname
            ),
            mapResult(
                rules.shippingAddressLine1.validate(current.shippingAddressLine1, current),
                ExcursionItem.shippingAddressLine1
            ),
            mapResult(
                rules.shippingAddressLine2.validate(current.shippingAddressLine2, current),
                ExcursionItem.shippingAddressLine2
            ),
            mapResult(
                rules.shippingAddressLine3.validate(current.shippingAddressLine3, current),
                ExcursionItem.shippingAddressLine3
            ),
            mapResult(
                rules.shippingZipCode.validate(current.shippingZipCode, current),
                ExcursionItem.shippingZipCode
            ),
            mapResult(rules.shippingCity.validate(current.shippingCity, current), ExcursionItem.shippingCity),
            mapResult(
                rules.shippingCountry.validate(current.shippingCountry, current),
                ExcursionItem.shippingCountry
            ),
            mapResult(rules.termsConsent.validate(current.termsConsent, current), ExcursionItem.termsConsent),
            mapResult(
                rules.marketingConsent.validate(current.marketingConsent, current),
                ExcursionItem.marketingConsent
            )
        )
        // Rewrites every listed error field, so errors of fields that now pass become null. Fields
        // handled by resolveFieldPair get a pair of result and text, and the others get the text
        // alone. No error field is written for salutations, birthday, country, differentShipping
        // or marketing consent. For example, a personFirstname failing with a MaxLengthError of
        // limit 30 gets the max-length text with 30.
        formState.update { state ->
            state.copy(
                commonAddressLine1Error = formResult.commonAddressLine1.resolveValidationText(
                    onRequired = io.ktor.http.b_2(15),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                commonAddressLine2Error = formResult.commonAddressLine2.resolveFieldPair(
                    onRequired = io.ktor.http.b_2(5),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                commonAddressLine3Error = formResult.commonAddressLine3.resolveFieldPair(
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                commonZipCodeError = formResult.commonZipCode.resolveFieldPair(
                    onRequired = io.ktor.http.b_2(6),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                commonCityError = formResult.commonCity.resolveFieldPair(
                    onRequired = io.ktor.http.b_2(7),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                personFirstnameError = formResult.personFirstname.resolveValidationText(
                    onRequired = io.ktor.http.b_2(8),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError,
                    onNumbersNotAllowed = ::nameContainsNumbersError
                ),
                personLastnameError = formResult.personLastname.resolveValidationText(
                    onRequired = io.ktor.http.b_2(9),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError,
                    onNumbersNotAllowed = ::nameContainsNumbersError
                ),
                companyNameError = formResult.companyName.resolveValidationText(
                    onRequired = io.ktor.http.b_2(10),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                companyDepartmentError = formResult.companyDepartment.resolveValidationText(
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                companyVatError = formResult.companyVat.resolveValidationText(
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                companyContactFirstnameError = formResult.companyContactFirstname.resolveValidationText(
                    onRequired = io.ktor.http.b_2(11),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError,
                    onNumbersNotAllowed = ::nameContainsNumbersError
                ),
                companyContactLastnameError = formResult.companyContactLastname.resolveValidationText(
                    onRequired = io.ktor.http.b_2(12),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError,
                    onNumbersNotAllowed = ::nameContainsNumbersError
                ),
                companyContactPositionError = formResult.companyContactPosition.resolveValidationText(
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                companyContactEmailError = formResult.companyContactEmail.resolveValidationText(
                    onPhoneInvalid = io.ktor.http.b_2(13),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                companyContactPhoneError = formResult.companyContactPhone.resolveValidationText(
                    onPhoneInvalid = io.ktor.http.b_2(24),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                shippingAddressLine1Error = formResult.shippingAddressLine1.resolveValidationText(
                    onRequired = io.ktor.http.b_2(25),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                shippingAddressLine2Error = formResult.shippingAddressLine2.resolveFieldPair(
                    onRequired = io.ktor.http.b_2(26),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                shippingAddressLine3Error = formResult.shippingAddressLine3.resolveFieldPair(
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                shippingZipCodeError = formResult.shippingZipCode.resolveFieldPair(
                    onRequired = io.ktor.http.b_2(27),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                shippingCityError = formResult.shippingCity.resolveFieldPair(
                    onRequired = io.ktor.http.b_2(28),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError
                ),
                shippingFirstnameError = formResult.shippingFirstname.resolveValidationText(
                    onRequired = io.ktor.http.b_2(29),
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError,
                    onNumbersNotAllowed = ::nameContainsNumbersError
                ),
                shippingLastnameError = formResult.shippingLastname.resolveValidationText(
                    onRequired = { RawText("Required") },
                    onMaxLengthExceeded = ::maxLengthError,
                    onMinLengthNotMet = ::minLengthError,
                    onNumbersNotAllowed = ::nameContainsNumbersError
                ),
                termsConsentError = formResult.termsConsent.resolveValidationText(
                    onInvalidDate = { RawText("Required") }
                )
            )
        }
        // Any ExcursionLinkItem among the results counts as a failure, the same case
        // resolveValidationText turns into a message.
        if (formResult.allResults().any { it is ExcursionLinkItem }) {
            // emit suspends, so it runs in a coroutine; the thunk below runs right away, not after
            // the event is delivered.
            viewModelScope.launch {
                events.emit(formResult)
            }
            // When called from SubmitClicked this releases submitMutex, so the user can submit
            // again after fixing the fields.
            actionThunk()
            return
        }
        // Every field passed, so the subclass takes over with the error fields just cleared.
        updateFormView(formState.value, actionThunk)
    }

    /**
     * Applies a payment outcome: it clears the submit flag and intent id, logs, and emits the
     * outcome on events. It is reached through PaymentResultReceived or called directly.
     */
    fun handleSubmitResult(result: PaymentResult) {
        // getAndUpdate returns the previous pair and resets it in one step. The intent id is
        // therefore still available, while submit and customer type changes are unblocked at once.
        val value = submitState.getAndUpdate { false to null }
        val paymentIntentId = value.second

        // A cancel only logs and emits no event, so the screen's only signal is the reset
        // submitState.
        when (result) {
            is PaymentCanceled -> LoggerHolder.logger.debug()
            is PaymentFailed -> {
                Objects.toString(result.error)
                LoggerHolder.logger.error()
                // Unit tells collectors the payment failed.
                viewModelScope.launch {
                    events.emit(Unit)
                }
            }

            is PaymentSucceeded -> {
                LoggerHolder.logger.debug()
                // Totals are read before clear() below, while the cart still holds the purchased
                // items.
                val (total, itemsList) = cartRepository.cart.value.bundlesAndTotal()
                // A missing intent id becomes an empty string, so the purchase is still tracked.
                trackEvent(PurchaseEvent(paymentIntentId.orEmpty(), total, itemsList))

                // Also read before clearing; this Boolean is what collectors receive on success.
                val digitalOnly = cartRepository.cart.value.hasDigitalItem()
                cartRepository.clear()
                // Emitted after the cart is cleared, so a collector reacting to it already finds
                // the cart emptied.
                viewModelScope.launch {
                    events.emit(digitalOnly)
                }
            }
        }
    }

    /**
     * Forwards to eventBuffer; in this class it carries PurchaseEvent and AddShippingInfoEvent.
     */
    override fun trackEvent(trackingEvent: TrackingEvent) {
        eventBuffer.trackEvent(trackingEvent)
    }

    /**
     * Forwards screen tracking to the same eventBuffer.
     */
    override fun trackScreen(trackingScreen: TrackingScreen) {
        eventBuffer.trackScreen(trackingScreen)
    }

    /**
     * Single entry point for UI actions. Most edits follow one order: clear that field's shown
     * error, write the value into formHandler, then call syncFormState so formState and
     * screenDataState show it. Without the sync, the screen would keep the old value while
     * validateForm, which reads the store, sees the new one.
     */
    fun onEvent(event: CheckoutAction) {
        when (event) {
            is TrackShippingInfo -> {
                // Tracks the cart's current total and items; no form data is sent.
                val (total, itemsList) = cartRepository.cart.value.bundlesAndTotal()
                trackEvent(AddShippingInfoEvent(total, itemsList))
            }

            is SubmitClicked -> {
                // Submits only when no submission is flagged and the mutex is free. tryLock does
                // not suspend, so a second click while the mutex is held is dropped, not queued.
                if (!submitState.value.first && submitMutex.tryLock()) {
                    // This thunk is the only release of the mutex taken here.
                    validateForm { submitMutex.unlock() }
                }
            }

            is ErrorDismissed -> errorMessage.update { null }

            is PersonSalutationChanged -> {
                // Selection fields have no shown error to clear, so only the value is written and
                // synced.
                formHandler.updatePersonSalutation(event.value)
                syncFormState(formHandler)
            }

            is CompanyContactSalutationChanged -> {
                formHandler.updateCompanyContactSalutation(event.value)
                syncFormState(formHandler)
            }

            is ShippingSalutationChanged -> {
                formHandler.updateShippingSalutation(event.value)
                syncFormState(formHandler)
            }

            is CustomerTypeChanged -> {
                // Ignored while submitState.first is true; changing it would switch which fields
                // buildCheckoutRequest uses.
                if (!submitState.value.first) {
                    formHandler.updateCustomerType(event.value)
                    syncFormState(formHandler)
                }
            }

            is CompanyNameChanged -> {
                // Clears the old error first, so the message disappears as soon as the user types;
                // validateForm sets it again on the next submit.
                formState.update { state -> state.copy(companyNameError = null) }
                formHandler.updateCompanyName(event.value)
                syncFormState(formHandler)
            }

            is CompanyDepartmentChanged -> {
                formState.update { state -> state.copy(companyDepartmentError = null) }
                formHandler.updateCompanyDepartment(event.value)
                syncFormState(formHandler)
            }

            is CompanyVatChanged -> {
                formState.update { state -> state.copy(companyVatError = null) }
                formHandler.updateCompanyVat(event.value)
                syncFormState(formHandler)
            }

            is PersonFirstnameChanged -> {
                formState.update { state -> state.copy(personFirstnameError = null) }
                formHandler.updatePersonFirstname(event.value)
                syncFormState(formHandler)
            }

            is CompanyContactFirstnameChanged -> {
                formState.update { state -> state.copy(companyContactFirstnameError = null) }
                formHandler.updateCompanyContactFirstname(event.value)
                syncFormState(formHandler)
            }

            is CommonAddressLine1Changed -> {
                formState.update { state -> state.copy(commonAddressLine1Error = null) }
                formHandler.updateCommonAddressLine1(event.value)
                syncFormState(formHandler)
            }

            is CommonAddressLine2Changed -> {
                formState.update { state -> state.copy(commonAddressLine2Error = null) }
                formHandler.updateCommonAddressLine2(event.value)
                syncFormState(formHandler)
            }

            is CommonAddressLine3Changed -> {
                formState.update { state -> state.copy(commonAddressLine3Error = null) }
                val line = event.value
                formHandler.updateCommonAddressLine3(if (line.isNotEmpty()) line else null)
                syncFormState(formHandler)
            }

            is PersonLastnameChanged -> {
                formState.update { state -> state.copy(personLastnameError = null) }
                formHandler.updatePersonLastname(event.value)
                syncFormState(formHandler)
            }

            is CompanyContactLastnameChanged -> {
                formState.update { state -> state.copy(companyContactLastnameError = null) }
                formHandler.updateCompanyContactLastname(event.value)
                syncFormState(formHandler)
            }

            is PersonBirthdayChanged -> {
                // No error is cleared here, and validateForm writes no birthday error either.
                formHandler.updatePersonBirthday(event.value)
                syncFormState(formHandler)
            }

            is CompanyContactPhoneChanged -> {
                formState.update { state -> state.copy(companyContactPhoneError = null) }
                formHandler.updateCompanyContactPhone(event.value)
                syncFormState(formHandler)
            }

            is CompanyContactEmailChanged -> {
                formState.update { state -> state.copy(companyContactEmailError = null) }
                formHandler.updateCompanyContactEmail(event.value)
                syncFormState(formHandler)
            }

            is CompanyContactPositionChanged -> {
                formState.update { state -> state.copy(companyContactPositionError = null) }
                formHandler.updateCompanyContactPosition(event.value)
                syncFormState(formHandler)
            }

            is CommonZipCodeChanged -> {
                formState.update { state -> state.copy(commonZipCodeError = null) }
                formHandler.updateCommonZipCode(event.value)
                syncFormState(formHandler)
            }

            is CommonCityChanged -> {
                formState.update { state -> state.copy(commonCityError = null) }
                formHandler.updateCommonCity(event.value)
                syncFormState(formHandler)
            }

            is CommonCountryChanged -> {
                // Country, differentShipping and marketing consent likewise clear no error.
                formHandler.updateCommonCountry(event.value)
                syncFormState(formHandler)
            }

            is DifferentShippingChanged -> {
                // Turning this on makes buildCheckoutRequest take every delivery field from the
                // shipping fields.
                formHandler.updateDifferentShipping(event.value)
                syncFormState(formHandler)
            }

            is ShippingFirstnameChanged -> {
                formState.update { state -> state.copy(shippingFirstnameError = null) }
                formHandler.updateShippingFirstname(event.value)
                syncFormState(formHandler)
            }

            is ShippingLastnameChanged -> {
                formState.update { state -> state.copy(shippingLastnameError = null) }
                formHandler.updateShippingLastname(event.value)
                syncFormState(formHandler)
            }

            is ShippingAddressLine1Changed -> {
                formState.update { state -> state.copy(shippingAddressLine1Error = null) }
                formHandler.updateShippingAddressLine1(event.value)
                syncFormState(formHandler)
            }

            is ShippingAddressLine2Changed -> {
                formState.update { state -> state.copy(shippingAddressLine2Error = null) }
                formHandler.updateShippingAddressLine2(event.value)
                syncFormState(formHandler)
            }

            is ShippingAddressLine3Changed -> {
                formState.update { state -> state.copy(shippingAddressLine3Error = null) }
                val line = event.value
                formHandler.updateShippingAddressLine3(if (line.isNotEmpty()) line else null)
                syncFormState(formHandler)
            }

            is ShippingZipCodeChanged -> {
                formState.update { state -> state.copy(shippingZipCodeError = null) }
                formHandler.updateShippingZipCode(event.value)
                syncFormState(formHandler)
            }

            is ShippingCityChanged -> {
                formState.update { state -> state.copy(shippingCityError = null) }
                formHandler.updateShippingCity(event.value)
                syncFormState(formHandler)
            }

            is ShippingCountryChanged -> {
                formHandler.updateShippingCountry(event.value)
                syncFormState(formHandler)
            }

            is TermsConsentChanged -> {
                // Clears the terms error shown after a failed submit.
                formState.update { state -> state.copy(termsConsentError = null) }
                formHandler.updateTermsConsent(event.value)
                syncFormState(formHandler)
            }

            is MarketingConsentChanged -> {
                formHandler.updateMarketingConsent(event.value)
                syncFormState(formHandler)
            }

            is PaymentResultReceived -> handleSubmitResult(event.result)
        }
    }

    // Copies the current form values into the screen's form state
    fun syncFormState(form: FormStateStore) {
        // Snapshot of the store. Every listed field overwrites formState, while email and all
        // error fields keep their current values.
        val value = form.stateFlow.value
        formState.update { state ->
            state.copy(
                customerType = value.customerType,
                commonAddressLine1 = value.commonAddressLine1,
                commonAddressLine2 = value.commonAddressLine2,
                commonAddressLine3 = value.commonAddressLine3 ?: "",
                commonZipCode = value.commonZipCode,
                commonCity = value.commonCity,
                commonCountry = value.commonCountry,
                personSalutation = value.personSalutation,
                personFirstname = value.personFirstname,
                personLastname = value.personLastname,
                personBirthday = value.personBirthday,
                companyName = value.companyName,
                companyDepartment = value.companyDepartment,
                companyVat = value.companyVat,
                companyContactSalutation = value.companyContactSalutation,
                companyContactFirstname = value.companyContactFirstname,
                companyContactLastname = value.companyContactLastname,
                companyContactPosition = value.companyContactPosition,
                companyContactEmail = value.companyContactEmail,
                companyContactPhone = value.companyContactPhone,
                differentShipping = value.differentShipping,
                shippingSalutation = value.shippingSalutation,
                shippingFirstname = value.shippingFirstname,
                shippingLastname = value.shippingLastname,
                shippingAddressLine1 = value.shippingAddressLine1,
                shippingAddressLine2 = value.shippingAddressLine2,
                shippingAddressLine3 = value.shippingAddressLine3 ?: "",
                shippingZipCode = value.shippingZipCode,
                shippingCity = value.shippingCity,
                shippingCountry = value.shippingCountry,
                termsConsent = value.termsConsent,
                marketingConsent = value.marketingConsent
            )
        }
    }

    /**
     * Positional pass-through, so the argument order must match ShopCheckoutScreenDataState's
     * constructor. The Boolean it receives as isEnabled is submitState's first value.
     */
    private fun createShopScreenDataState(
        progressBar: ProgressBarState,
        cart: Cart.Data,
        formDataState: CheckoutFormDataState,
        isEnabled: Boolean,
        errorMessage: TextConfig?
    ): ShopCheckoutScreenDataState = ShopCheckoutScreenDataState(
        progressBar,
        cart,
        formDataState,
        isEnabled,
        errorMessage
    )

    companion object {
        // Builds the checkout request from a form snapshot and the cart. Business customers send
        // company name, VAT, department, position, contact email and phone, with empty optional
        // values sent as null. Private customers send null for all of these and use the person
        // fields. When differentShipping is false, every delivery field repeats the billing value.
        fun CheckoutFormDataState.buildCheckoutRequest(cartData: Cart.Data): CheckoutRequest {
            // Any customer type other than BUSINESS takes the private branch.
            val isBusiness = customerType == AccountType.BUSINESS

            val resolvedCompanyName = if (isBusiness) companyName else null
            // For example, BUSINESS with an empty companyVat gives null, not an empty string.
            val resolvedVatId =
                if (isBusiness && companyVat.isNotEmpty()) companyVat else null
            // A missing salutation falls back to Salutation.NO_INFO's key rather than null.
            val salutationAddress = if (isBusiness) {
                companyContactSalutation?.apiKey ?: Salutation.NO_INFO.apiKey
            } else {
                personSalutation?.apiKey ?: Salutation.NO_INFO.apiKey
            }
            // A business customer sends the contact person's names, and a private one the person's
            // names.
            val firstName = if (isBusiness) companyContactFirstname else personFirstname
            val lastName = if (isBusiness) companyContactLastname else personLastname
            val department = if (isBusiness && companyDepartment.isNotEmpty()) {
                companyDepartment
            } else {
                null
            }
            val position = if (isBusiness && companyContactPosition.isNotEmpty()) {
                companyContactPosition
            } else {
                null
            }
            val contactEmail = if (isBusiness && companyContactEmail.isNotEmpty()) {
                companyContactEmail
            } else {
                null
            }
            val telephone = if (isBusiness && companyContactPhone.isNotEmpty()) {
                companyContactPhone
            } else {
                null
            }

            val paymentData = cartData.toPayload()
            // Formatted with the pattern yyyy-MM-dd, and a null birthday gives null. It is sent
            // whatever the customer type.
            val birthdate = personBirthday?.toString("yyyy-MM-dd")

            // Consent counts only when the consent option is visible; for example, a
            // marketingConsent of true with the option hidden sends false.
            val allowMarketing =
                if (isMarketingConsentVisible) marketingConsent else false
            val accountType = customerType.apiKey

            val addressLine3Value = commonAddressLine3.takeIf { it.isNotEmpty() }
            val countryIsoValue = commonCountry.countryIso

            // Carries customerType.apiKey, the same value as accountType.
            val customerSalutation = customerType.apiKey
            // Without separate shipping, the delivery salutation reuses the billing one, including
            // its business or private choice and its NO_INFO fallback.
            val deliverySalutationAddress = if (!differentShipping) {
                salutationAddress
            } else {
                shippingSalutation?.apiKey ?: Salutation.NO_INFO.apiKey
            }
            // For example, a business customer without separate shipping gets the contact's first
            // name as the delivery first name.
            val deliveryFirstName = if (!differentShipping) {
                firstName
            } else {
                shippingFirstname
            }
            val deliveryLastName = if (!differentShipping) {
                lastName
            } else {
                shippingLastname
            }
            val deliverAddressLine1 = if (!differentShipping) {
                commonAddressLine1
            } else {
                shippingAddressLine1
            }
            val deliverAddressLine2 = if (!differentShipping) {
                commonAddressLine2
            } else {
                shippingAddressLine2
            }
            val deliveryAddressLine3 =
                (if (differentShipping) shippingAddressLine3 else commonAddressLine3).takeIf { it.isNotEmpty() }
            val deliveryPostal = if (!differentShipping) {
                commonZipCode
            } else {
                shippingZipCode
            }
            val deliveryCityRegion =
                if (!differentShipping) commonCity else shippingCity
            // The country is sent as its ISO code.
            val deliveryCountryCode =
                if (!differentShipping) commonCountry.countryIso else shippingCountry.countryIso

            // An empty list of additional items becomes null, while items is sent as it is.
            val paymentDataItems = paymentData.additionalItems.takeIf { it.isNotEmpty() }

            // Purely positional, so the order must match CheckoutRequest's constructor. Company
            // name and VAT appear twice: once among the billing fields and once after
            // customerSalutation.
            return CheckoutRequest(
                email,
                birthdate,
                termsConsent,
                allowMarketing,
                accountType,
                resolvedCompanyName,
                resolvedVatId,
                salutationAddress,
                firstName,
                lastName,
                commonAddressLine1,
                commonAddressLine2,
                addressLine3Value,
                commonZipCode,
                commonCity,
                countryIsoValue,
                position,
                telephone,
                department,
                contactEmail,
                customerSalutation,
                resolvedCompanyName,
                resolvedVatId,
                deliverySalutationAddress,
                deliveryFirstName,
                deliveryLastName,
                deliverAddressLine1,
                deliverAddressLine2,
                deliveryAddressLine3,
                deliveryPostal,
                deliveryCityRegion,
                deliveryCountryCode,
                paymentData.items,
                paymentDataItems
            )
        }
    }
}
