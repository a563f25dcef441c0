/*
 * Holds the checkout screen's state and runs validation and payment for it. User edits arrive as
 * ShopCheckoutScreenEvents through onTriggerEvent and change formState; each text edit also clears
 * that field's old error. formState, the cart, the progress bar, the payment flag and the init
 * error are merged into one state flow that the screen observes. One-off actions (scrolling,
 * opening the sheet, the error dialog, navigation) go out on sideEffect instead. Submitting has
 * two guards: a running payment blocks it, and the mutex drops taps while a request runs.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvilio.auth.interactors.GetLoggedInUserEmail
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.core.tracking.TrackingEvent
import com.norvilio.marketing.consent.interactors.GetMarketingVisibility
import com.norvilio.shop.R
import com.norvilio.shop.network.dto.InitCheckoutRequest
import com.norvilio.shop.repo.CartRepository
import com.norvilio.shop.usecases.InitTransaction
import com.norvilio.shop.utils.Cart
import com.norvilio.shop.utils.createCheckoutItems
import com.peldelio.form.validation.FieldValidationResult
import com.peldelio.form.validation.ValidationError
import com.peldelio.form.validation.errors.EmptyError
import com.peldelio.form.validation.errors.InvalidEmailError
import com.peldelio.form.validation.errors.MaxLengthError
import com.peldelio.form.validation.errors.MinLengthError
import com.peldelio.form.validation.errors.ValueIsMandatoryError
import com.peldelio.form.validation.errors.ValueNotTrueError
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber

/**
 * Checkout form and payment start. The form is checked against createCheckoutForm's rules; a valid
 * form is sent as InitCheckoutRequest (POST /payment/mobile/session) and the returned payment
 * intent opens Stripe's payment sheet. The sheet's result comes back as OnPaymentSheetResult: a
 * completed payment clears the cart and opens the success screen, a failed one shows the payment
 * error dialog.
 */
@HiltViewModel
class ShopCheckoutViewModel @Inject constructor(
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
    private val initTransaction: InitTransaction,
    private val getLoggedInUserEmail: GetLoggedInUserEmail,
    private val getMarketingVisibility: GetMarketingVisibility,
    private val cartRepository: CartRepository,
) : ViewModel(), Trackable by TrackableImpl() {

    /**
     * Loading state of the payment-session request, fed from the Loading emissions of
     * initTransaction.
     */
    private val progressBarState = MutableStateFlow<ProgressBarState>(ProgressBarState.Idle)
    /**
     * All entered values and per-field messages; validation and the request are both built from
     * this single source.
     */
    private val formState = MutableStateFlow(CheckoutFormDataState())
    /**
     * Message for the snackbar shown when starting the payment fails; null hides it, and
     * ClosePaymentInitFailedSnackbar sets it back to null.
     */
    private val paymentInitError = MutableStateFlow<TextConfig?>(null)
    /**
     * Built once per view model; each submit validates a copy that carries the current values.
     */
    private val form = createCheckoutForm()

    // A second tap on next is dropped while a submission holds the lock.
    private val submitMutex = Mutex()

    /**
     * first marks a running payment (it freezes the customer type), second is the payment intent
     * reported with the purchase. Both are reset when the payment sheet answers.
     */
    private val paymentState = MutableStateFlow<Pair<Boolean, String?>>(false to null)
    /**
     * UI copy of paymentState.first for the screen state; the two are always set and reset
     * together.
     */
    private val paymentOngoing = MutableStateFlow(false)

    /**
     * combine passes the five flows to the state constructor in this order, so the order here must
     * match the parameters of ShopCheckoutScreenDataState. Lazily starts on the first subscriber
     * and then keeps collecting for the view model's lifetime. The seed reads the current values,
     * so the first frame already shows them.
     */
    val state: StateFlow<ShopCheckoutScreenDataState> = combine(
        progressBarState,
        cartRepository.cartData,
        formState,
        paymentOngoing,
        paymentInitError,
        ::ShopCheckoutScreenDataState,
    ).stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        ShopCheckoutScreenDataState(
            progressBarState.value,
            cartRepository.cartData.value,
            formState.value,
            paymentOngoing.value,
            paymentInitError.value,
        ),
    )

    /**
     * With no replay and no buffer, emit waits until active collectors take a value, and a value
     * emitted while nobody collects is dropped, so the screen must be collecting when effects
     * fire.
     */
    private val _sideEffect = MutableSharedFlow<ShopCheckoutScreenSideEffect>()
    internal val sideEffect: SharedFlow<ShopCheckoutScreenSideEffect> = _sideEffect.asSharedFlow()

    init {
        // Prefill the e-mail of the logged-in user; the marketing consent is offered only when
        // the server says so for that address.
        viewModelScope.launch {
            // Only the first value of the logged-in e-mail flow is used; later changes are not
            // followed.
            val email = getLoggedInUserEmail.execute().first()
            // A null or empty e-mail skips both the prefill and the marketing check, so the
            // consent visibility keeps its current value.
            if (!email.isNullOrEmpty()) {
                // Written before the visibility check, so the prefill shows even if that check
                // fails.
                formState.update { it.copy(email = email) }
                // collect keeps this coroutine running until the visibility flow completes; only
                // Data states change the flag, while loading and error states leave it as it is.
                getMarketingVisibility.execute(email).collect { dataState ->
                    if (dataState is DataState2.Data) {
                        // dataState.data is the visibility flag itself; the consent value the user
                        // chose is not touched.
                        formState.update { it.copy(marketingConsentVisible = dataState.data) }
                    }
                }
            }
        }
    }

    /**
     * Each setter writes one field. Text setters also clear that field's error, so a message
     * disappears as soon as the user edits; picker and switch values have no error to clear here.
     */
    fun onTriggerEvent(event: ShopCheckoutScreenEvents) {
        when (event) {
            is ShopCheckoutScreenEvents.SetCompanyName -> formState.update { it.copy(companyName = event.companyName, companyNameError = null) }
            is ShopCheckoutScreenEvents.SetPositionContact -> formState.update { it.copy(positionContact = event.position, positionContactError = null) }
            is ShopCheckoutScreenEvents.SetCompanyDivision -> formState.update { it.copy(companyDivision = event.companyDivision, companyDivisionError = null) }
            is ShopCheckoutScreenEvents.SetEmailContact -> formState.update { it.copy(emailContact = event.email, emailContactError = null) }
            is ShopCheckoutScreenEvents.SetTelephoneContact -> formState.update { it.copy(telephoneContact = event.telephone, telephoneContactError = null) }
            is ShopCheckoutScreenEvents.SetSalutation -> formState.update { it.copy(salutation = event.salutation) }
            is ShopCheckoutScreenEvents.SetFirstname -> formState.update { it.copy(firstname = event.firstname, firstnameError = null) }
            is ShopCheckoutScreenEvents.SetLastname -> formState.update { it.copy(lastname = event.lastname, lastnameError = null) }
            is ShopCheckoutScreenEvents.SetAddressLine1 -> formState.update { it.copy(addressLine1 = event.addressLine1, addressLine1Error = null) }
            is ShopCheckoutScreenEvents.SetAddressLine2 -> formState.update { it.copy(addressLine2 = event.addressLine2, addressLine2Error = null) }
            is ShopCheckoutScreenEvents.SetAddressLine3 -> formState.update { it.copy(addressLine3 = event.addressLine3, addressLine3Error = null) }
            is ShopCheckoutScreenEvents.SetBirthdate -> formState.update { it.copy(birthdate = event.birthdate) }
            is ShopCheckoutScreenEvents.SetCountry -> formState.update { it.copy(country = event.country) }
            is ShopCheckoutScreenEvents.SetZipcode -> formState.update { it.copy(zipcode = event.zipcode, zipcodeError = null) }
            is ShopCheckoutScreenEvents.SetCity -> formState.update { it.copy(city = event.city, cityError = null) }
            is ShopCheckoutScreenEvents.SetVatId -> formState.update { it.copy(vatId = event.vatId, vatIdError = null) }
            is ShopCheckoutScreenEvents.SetMarketingConsent -> formState.update { it.copy(marketingConsent = event.consent) }
            is ShopCheckoutScreenEvents.SetTermsConsent -> formState.update { it.copy(termsConsent = event.consent, termsConsentError = null) }
            // The customer type is frozen while a payment runs, because the request depends on it.
            is ShopCheckoutScreenEvents.SetCustomerType -> if (!paymentState.value.first) {
                formState.update { it.copy(customerType = event.type) }
            }
            is ShopCheckoutScreenEvents.SetSalutationContact -> formState.update { it.copy(salutationContact = event.salutation) }
            is ShopCheckoutScreenEvents.SetFirstnameContact -> formState.update { it.copy(firstnameContact = event.firstname, firstnameContactError = null) }
            is ShopCheckoutScreenEvents.SetLastnameContact -> formState.update { it.copy(lastnameContact = event.lastname, lastnameContactError = null) }
            is ShopCheckoutScreenEvents.SetDifferentAddressForShipping -> formState.update { it.copy(differentShippingAddress = event.differentShipping) }
            is ShopCheckoutScreenEvents.SetSalutationShipping -> formState.update { it.copy(salutationShipping = event.salutation) }
            is ShopCheckoutScreenEvents.SetFirstnameShipping -> formState.update { it.copy(firstnameShipping = event.firstname, firstnameErrorShipping = null) }
            is ShopCheckoutScreenEvents.SetLastnameShipping -> formState.update { it.copy(lastnameShipping = event.lastname, lastnameErrorShipping = null) }
            is ShopCheckoutScreenEvents.SetAddressLine1Shipping -> formState.update { it.copy(addressLine1Shipping = event.addressLine1, addressLine1ErrorShipping = null) }
            is ShopCheckoutScreenEvents.SetAddressLine2Shipping -> formState.update { it.copy(addressLine2Shipping = event.addressLine2, addressLine2ErrorShipping = null) }
            is ShopCheckoutScreenEvents.SetAddressLine3Shipping -> formState.update { it.copy(addressLine3Shipping = event.addressLine3, addressLine3ErrorShipping = null) }
            is ShopCheckoutScreenEvents.SetCountryShipping -> formState.update { it.copy(countryShipping = event.country) }
            is ShopCheckoutScreenEvents.SetZipcodeShipping -> formState.update { it.copy(zipcodeShipping = event.zipcode, zipcodeErrorShipping = null) }
            is ShopCheckoutScreenEvents.SetCityShipping -> formState.update { it.copy(cityShipping = event.city, cityErrorShipping = null) }
            ShopCheckoutScreenEvents.TrackAddShippingInfoEvent -> {
                // Tracking reads the cart as it is at this moment; getAnalyticsItemsRepresentation
                // gives the total and the item list.
                val (sum, items) = cartRepository.cartData.value.getAnalyticsItemsRepresentation()
                trackEvent(TrackingEvent.ShopTrackingEvent.AddShippingInfo(sum, items))
            }
            ShopCheckoutScreenEvents.InitTransaction -> {
                // The payment flag is checked first, so while a payment sheet is open the lock is
                // not even tried. Otherwise tryLock takes the lock without suspending, and
                // validateAndSubmit becomes responsible for releasing it.
                if (!paymentState.value.first && submitMutex.tryLock()) {
                    // The release lambda is the only place the lock is given back, so every path
                    // through validateAndSubmit must call it exactly once.
                    validateAndSubmit { submitMutex.unlock() }
                }
            }
            is ShopCheckoutScreenEvents.OnPaymentSheetResult -> handlePaymentResult(event.result)
            ShopCheckoutScreenEvents.ClosePaymentInitFailedSnackbar -> paymentInitError.update { null }
        }
    }

    /**
     * Checks the form; failing fields get their message and the list scrolls to the first of them
     * (in checkoutFieldOrder). A valid form starts the payment session. release is called once
     * either way.
     */
    private fun validateAndSubmit(release: () -> Unit) {
        // Validates a copy of the prebuilt form holding the current values, converted to
        // CheckoutForm with empty third address lines as null.
        val result = form.copy(data = formState.value.toCheckoutForm()).validate()
        // Messages are written before the branch, so a valid form also clears messages left from
        // an earlier attempt.
        formState.update { it.withErrors(result) }
        // Any failing field stops the submit, whether it is billing, company, contact or shipping.
        if (result.containsAnyError()) {
            // Ids of all failing fields, in whatever order the result lists them.
            val failed = result.getAllResults().filterIsInstance<FieldValidationResult.Error<CheckoutFormFieldId>>().map { it.target }
            // checkoutFieldOrder, not the result order, decides which failure is scrolled into
            // view. A failed field absent from that list is never scrolled to, and if none match,
            // no effect is sent.
            checkoutFieldOrder.firstOrNull { it in failed }?.let { field ->
                viewModelScope.launch { _sideEffect.emit(ShopCheckoutScreenSideEffect.ScrollToField(field)) }
            }
            // The lock is released straight away after a failed check, because no request is
            // started.
            release()
            return
        }
        // The request is built from the state as read now, after validation; the cart is also read
        // at this point.
        val request = formState.value.buildCheckoutRequest(cartRepository.cartData.value)
        // The request runs in the view model scope; the caller returns at once while the lock
        // stays held.
        viewModelScope.launch {
            // onCompletion runs when the flow finishes, throws or is cancelled during collection,
            // so the lock is released on each of these endings.
            initTransaction.execute(request)
                .onCompletion { release() }
                .collect { dataState ->
                    when (dataState) {
                        is DataState2.Loading -> progressBarState.update { dataState.progressBarState }
                        is DataState2.Error -> {
                            Timber.e(dataState.exception)
                            // A server error shows the server's message, anything else the
                            // general error text.
                            paymentInitError.update {
                                (dataState.exception as? ApiErrorException)?.errorObj?.message
                                    ?: TextConfig.Resource(R.string.general_error_label_description)
                            }
                        }
                        is DataState2.Data -> {
                            // AddPaymentInfo is tracked only once a payment session exists.
                            val (sum, items) = cartRepository.cartData.value.getAnalyticsItemsRepresentation()
                            trackEvent(TrackingEvent.ShopTrackingEvent.AddPaymentInfo(sum, items))
                            // The flag is set before the sheet opens, so from here customer type
                            // edits and new submits are ignored until handlePaymentResult clears
                            // it.
                            paymentState.update { true to dataState.data.paymentIntent }
                            paymentOngoing.update { true }
                            // Emitted inside collect, so the flow, and with it the lock, waits
                            // until a collecting screen takes the effect.
                            _sideEffect.emit(
                                ShopCheckoutScreenSideEffect.InitializePayment(
                                    paymentIntent = dataState.data.paymentIntent,
                                    customerConfig = PaymentSheet.CustomerConfiguration(dataState.data.customer, ""),
                                ),
                            )
                        }
                    }
                }
        }
    }

    /**
     * Called with the sheet's outcome; every branch below runs only after the payment state has
     * been cleared.
     */
    private fun handlePaymentResult(result: PaymentSheetResult) {
        // getAndUpdate reads the stored intent and resets the pair in one atomic step. Because the
        // reset happens before the branch, every outcome, cancel included, unfreezes the customer
        // type and allows a new submit.
        val paymentIntent = paymentState.getAndUpdate { false to null }.second
        // The UI flag drops together with the internal one, so the screen unblocks on every
        // outcome.
        paymentOngoing.update { false }
        when (result) {
            is PaymentSheetResult.Canceled -> Timber.d("Payment canceled")
            is PaymentSheetResult.Failed -> {
                // The failure is logged and the cart is left untouched.
                Timber.e(result.error)
                // The dialog goes out as a side effect; paymentInitError is kept for failures that
                // happen before the sheet opens.
                viewModelScope.launch { _sideEffect.emit(ShopCheckoutScreenSideEffect.ShowPaymentErrorDialog) }
            }
            is PaymentSheetResult.Completed -> {
                // Totals, items and the order kind are read before the cart is cleared.
                val cartData = cartRepository.cartData.value
                val (sum, items) = cartData.getAnalyticsItemsRepresentation()
                trackEvent(TrackingEvent.ShopTrackingEvent.Purchase(paymentIntent.orEmpty(), sum, items))
                // The order kind comes from the customer type in the form, which could not change
                // while the payment ran.
                val companyOrder = formState.value.customerType == CustomerType.BUSINESS
                val onlyRenewOrder = cartData.containsOnlyRenews()
                cartRepository.clearCart()
                viewModelScope.launch {
                    // Navigation is sent from a new coroutine, because this handler does not
                    // suspend.
                    _sideEffect.emit(ShopCheckoutScreenSideEffect.NavigateCheckoutSuccess(companyOrder, onlyRenewOrder))
                }
            }
        }
    }

    /**
     * Pure mapping and text helpers with no view model state; buildCheckoutRequest is internal,
     * and the rest are private to this class.
     */
    companion object {
        /**
         * Maps the screen state to CheckoutForm. Only the third address lines change shape: empty
         * text becomes null, so their optional rules receive null. An erased third line therefore
         * reaches its rule as null, while a single space stays a string.
         */
        private fun CheckoutFormDataState.toCheckoutForm() = CheckoutForm(
            customerType = customerType,
            commonAddressLine1 = addressLine1,
            commonAddressLine2 = addressLine2,
            commonAddressLine3 = addressLine3.ifEmpty { null },
            commonZipCode = zipcode,
            commonCity = city,
            commonCountry = country,
            personSalutation = salutation,
            personFirstname = firstname,
            personLastname = lastname,
            personBirthday = birthdate,
            companyName = companyName,
            companyVat = vatId,
            companyDepartment = companyDivision,
            companyContactSalutation = salutationContact,
            companyContactFirstname = firstnameContact,
            companyContactLastname = lastnameContact,
            companyContactPosition = positionContact,
            companyContactEmail = emailContact,
            companyContactPhone = telephoneContact,
            differentShipping = differentShippingAddress,
            shippingSalutation = salutationShipping,
            shippingFirstname = firstnameShipping,
            shippingLastname = lastnameShipping,
            shippingAddressLine1 = addressLine1Shipping,
            shippingAddressLine2 = addressLine2Shipping,
            shippingAddressLine3 = addressLine3Shipping.ifEmpty { null },
            shippingZipCode = zipcodeShipping,
            shippingCity = cityShipping,
            shippingCountry = countryShipping,
            termsConsent = termsConsent,
            marketingConsent = marketingConsent,
        )

        /**
         * Message of a failed check: required is the field's own "please enter" text, the length
         * and digit checks have their general texts; other errors show the rule's message.
         */
        private fun ValidationError.toText(required: TextConfig): TextConfig = when (this) {
            // Length errors pass their limit into a formatted text; a MaxLengthError with
            // maxLength 40 becomes the max-length message with 40 filled in.
            EmptyError, ValueIsMandatoryError -> required
            is MaxLengthError -> TextConfig.FormattedResource(R.string.general_error_label_max_length, maxLength)
            is MinLengthError -> TextConfig.FormattedResource(R.string.general_error_label_min_length, minLength)
            // NameContainsNumbersError is matched as a value without is, like EmptyError and
            // ValueIsMandatoryError.
            NameContainsNumbersError -> TextConfig.Resource(R.string.general_error_label_numbers_not_allowed)
            is InvalidEmailError -> TextConfig.Resource(R.string.checkout_error_email_invalid)
            is ValueNotTrueError -> TextConfig.Resource(R.string.checkout_error_agb)
            else -> TextConfig.Raw(message)
        }

        /**
         * Default required text, used for fields whose rows have no field-specific message.
         */
        private val requiredField = TextConfig.Resource(R.string.checkout_label_required_field)

        /**
         * Returns null for a passing field, so writing the result into state also clears an old
         * message.
         */
        private fun FieldValidationResult<CheckoutFormFieldId>.text(required: TextConfig = requiredField): TextConfig? =
            (this as? FieldValidationResult.Error)?.error?.toText(required)

        /**
         * Like text, but keeps the failed result next to its message; the state fields filled from
         * it hold that pair instead of a bare text.
         */
        private fun FieldValidationResult<CheckoutFormFieldId>.pair(required: TextConfig = requiredField) =
            (this as? FieldValidationResult.Error)?.let { it to it.error.toText(required) }

        // Every checked field is rewritten, so a field that now passes loses its old message.
        private fun CheckoutFormDataState.withErrors(r: CheckoutFormValidationResult) = copy(
            addressLine1Error = r.commonAddressLine1.text(TextConfig.Resource(R.string.edit_card_error_street)),
            addressLine2Error = r.commonAddressLine2.pair(TextConfig.Resource(R.string.edit_card_error_street_number)),
            addressLine3Error = r.commonAddressLine3.pair(),
            zipcodeError = r.commonZipCode.pair(TextConfig.Resource(R.string.edit_card_error_zip_code)),
            cityError = r.commonCity.pair(TextConfig.Resource(R.string.edit_card_error_city)),
            firstnameError = r.personFirstname.text(TextConfig.Resource(R.string.register_card_error_firstname)),
            lastnameError = r.personLastname.text(TextConfig.Resource(R.string.checkout_error_lastname)),
            companyNameError = r.companyName.text(),
            companyDivisionError = r.companyDepartment.text(),
            vatIdError = r.companyVat.text(),
            firstnameContactError = r.companyContactFirstname.text(TextConfig.Resource(R.string.register_card_error_firstname)),
            lastnameContactError = r.companyContactLastname.text(TextConfig.Resource(R.string.checkout_error_lastname)),
            positionContactError = r.companyContactPosition.text(),
            emailContactError = r.companyContactEmail.text(),
            telephoneContactError = r.companyContactPhone.text(),
            firstnameErrorShipping = r.shippingFirstname.text(TextConfig.Resource(R.string.register_card_error_firstname)),
            lastnameErrorShipping = r.shippingLastname.text(TextConfig.Resource(R.string.checkout_error_lastname)),
            addressLine1ErrorShipping = r.shippingAddressLine1.text(TextConfig.Resource(R.string.edit_card_error_street)),
            addressLine2ErrorShipping = r.shippingAddressLine2.pair(TextConfig.Resource(R.string.edit_card_error_street_number)),
            addressLine3ErrorShipping = r.shippingAddressLine3.pair(),
            zipcodeErrorShipping = r.shippingZipCode.pair(TextConfig.Resource(R.string.edit_card_error_zip_code)),
            cityErrorShipping = r.shippingCity.pair(TextConfig.Resource(R.string.edit_card_error_city)),
            termsConsentError = r.termsConsent.text(TextConfig.Resource(R.string.checkout_error_agb)),
        )

        /**
         * The customer type picks the billing contact: business orders send the company contact,
         * private ones the person and no company name or VAT id. Optional texts left empty go out
         * as null. Without a separate shipping address every shipping field copies the billing one.
         */
        internal fun CheckoutFormDataState.buildCheckoutRequest(cartData: Cart.Data): InitCheckoutRequest {
            // Every company-only value below depends on this flag, so switching the type before
            // submit drops the other type's entries from the request even when they were filled
            // in.
            val isBusiness = customerType == CustomerType.BUSINESS
            // Private customers never send a company name, even one typed earlier.
            val companyNameValue = if (isBusiness) companyName else null
            // A business with an empty VAT field sends null, and a private customer always sends
            // null, whatever the field holds.
            val vatIdValue = if (isBusiness && vatId.isNotEmpty()) vatId else null
            // A missing salutation is sent as NO_INFO, never as null.
            val billingSalutation = (if (isBusiness) salutationContact else salutation)?.apiKey ?: Salutation.NO_INFO.apiKey
            val billingFirstName = if (isBusiness) firstnameContact else firstname
            val billingLastName = if (isBusiness) lastnameContact else lastname
            // createCheckoutItems turns the cart into request items and session tokens; an empty
            // token list is sent as null below.
            val items = cartData.createCheckoutItems()
            // When false, the shipping block mirrors billing, name and salutation included, so the
            // hidden shipping fields are never sent.
            val shipping = differentShippingAddress
            // Company name, VAT id and address type are the same on both sides in every case; only
            // the personal and address fields switch with the shipping flag.
            return InitCheckoutRequest(
                email = email,
                birthday = birthdate?.toString("yyyy-MM-dd"),
                termsAndConditionsConsent = termsConsent,
                // Consent counts only where the option was shown.
                marketingConsent = if (marketingConsentVisible) marketingConsent else false,
                billingAddressType = customerType.apiKey,
                billingCompanyName = companyNameValue,
                billingVatId = vatIdValue,
                billingSalutation = billingSalutation,
                billingFirstName = billingFirstName,
                billingLastName = billingLastName,
                billingAddressLine1 = addressLine1,
                billingAddressLine2 = addressLine2,
                billingAddressLine3 = addressLine3.takeIf { it.isNotEmpty() },
                billingZipCode = zipcode,
                billingCity = city,
                billingCountryCode = country.countryIso.code,
                billingCompanyContactJobPosition = positionContact.takeIf { isBusiness && it.isNotEmpty() },
                billingCompanyContactPhone = telephoneContact.takeIf { isBusiness && it.isNotEmpty() },
                billingCompanyContactDepartment = companyDivision.takeIf { isBusiness && it.isNotEmpty() },
                billingCompanyContactEmail = emailContact.takeIf { isBusiness && it.isNotEmpty() },
                shippingAddressType = customerType.apiKey,
                shippingCompanyName = companyNameValue,
                shippingVatId = vatIdValue,
                shippingSalutation = if (shipping) salutationShipping?.apiKey ?: Salutation.NO_INFO.apiKey else billingSalutation,
                shippingFirstName = if (shipping) firstnameShipping else billingFirstName,
                shippingLastName = if (shipping) lastnameShipping else billingLastName,
                shippingAddressLine1 = if (shipping) addressLine1Shipping else addressLine1,
                shippingAddressLine2 = if (shipping) addressLine2Shipping else addressLine2,
                shippingAddressLine3 = (if (shipping) addressLine3Shipping else addressLine3).takeIf { it.isNotEmpty() },
                shippingZipCode = if (shipping) zipcodeShipping else zipcode,
                shippingCity = if (shipping) cityShipping else city,
                shippingCountryCode = (if (shipping) countryShipping else country).countryIso.code,
                checkoutItems = items.items,
                sessionTokens = items.sessionTokens.takeIf { it.isNotEmpty() },
            )
        }
    }
}
