/*
 * Drives a gift-voucher purchase screen: it keeps the chosen quantity, voucher design, per-product
 * selection counts, three status flags and a personalisation form in separate state flows, and
 * merges them with the repository's screen data into one screenState for the UI. The UI sends
 * BuyGiftEvent values to onEvent, which updates those flows, forwards form edits to a
 * FormStateStore and mirrors the store's data into formState. Submitting validates the form and
 * shows field errors. Only when no field carries an error does it turn each selected unit into a
 * cart item, report analytics and reset the selection and form, with per-product counts capped
 * against what the cart already holds.
 */
package app.voucher

import app.logger.TrackingEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.items.BuyGiftcardItem
import com.norvilio.core.tracking.TrackingScreen
import app.actions.CombineStatesFunction
import errortexts.ErrorTextFactory
import app.flow.collect.MappingFlow
import app.wallet.ui.SemanticsLambda
import formmapping.toUiState
import app.core.TaggedHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.linkstate.ReferenceDispatcher
import app.navigation3.NavigationRulesLambda
import app.dispatch.CartStore
import app.dispatch.GiftRepository
import app.checkout.GiftRecipientType
import app.checkout.GreetingOther
import app.checkout.GreetingSelf
import app.checkout.ProductType
import shopdomain.ShopBuyGiftcardScreenData
import app.checkout.ShopProduct
import app.checkout.VoucherDesign
import shopdomain.VoucherPersonalisationFormUiState
import app.analytics.AddToCartEvent
import app.analytics.TrackingListener
import app.analytics.ViewItemEvent
import app.content.Idle
import uicore.ProgressBarState
import app.content.RawText
import app.content.TextConfig
import validation.ExcursionLink
import validation.ExcursionLinkItem
import errors.EmptyError
import errors.ExcursionRequestB
import errors.InvalidEmailError
import errors.InvalidError
import errors.InvalidPhoneError
import validationerrors.MaxLengthError
import errors.RequiredError
import validationrules.FieldRule
import java.util.UUID

/**
 * Reads screen data from the gift repository and writes finished items to the cart store; as a
 * TrackingListener it forwards both tracking calls to tracker unchanged.
 */
class BuyGiftViewModel(
    private val shopRepository: GiftRepository,
    private val cartRepository: CartStore,
) : ViewModel(), TrackingListener {

    override fun trackEvent(trackingEvent: TrackingEvent) {
        tracker.trackEvent(trackingEvent)
    }

    override fun trackScreen(trackingScreen: TrackingScreen) {
        tracker.trackScreen(trackingScreen)
    }

    /**
     * Declared below the overrides that use it, but it is initialised in the constructor, before
     * any event can reach trackEvent.
     */
    private val tracker = TaggedHolder(5)
    // 1. Core Data States
    private val progressState = MutableStateFlow<ProgressBarState>(Idle)
    /**
     * Only feeds screenState; submit builds items from cartItems counts, not from this value.
     */
    private val quantity = MutableStateFlow(0)
    /**
     * Units picked on this screen but not yet added to the cart; updateCartCount removes a product
     * instead of storing 0, so an absent key means zero.
     */
    private val cartItems = MutableStateFlow<Map<ShopProduct, Int>>(emptyMap())
    /**
     * Lazy sharing keeps this at emptyMap until something collects it; screenState combines it, so
     * the limit check in updateCartCount sees real cart counts once the screen is observed.
     */
    private val cartCounts: StateFlow<Map<ShopProduct, Int>> = MappingFlow(cartRepository.cartEntries, 7)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyMap())
    /**
     * Set to true at the end of a successful submit and back to false by LoginEvent.
     */
    private val isPurchasing = MutableStateFlow(false)
    /**
     * Set when updateCartCount rejects a change; only AuthState clears it.
     */
    private val limitReached = MutableStateFlow(false)
    /**
     * Raised by AppComponent and cleared by a successful submit.
     */
    private val isPaymentPending = MutableStateFlow(false)

    // 2. Selection / Form States
    private val selectedDesign = MutableStateFlow<VoucherDesign?>(null)

    // 3. State Holder (Bridging to Mutable StateFlow for the Controller)
    private val formState = MutableStateFlow<VoucherPersonalisationFormUiState>(
        GreetingSelf()
    )

    /**
     * Owns the raw form fields and their validation; formState is only a UI projection of it, so
     * every edit goes to the store first and is then mapped back.
     */
    private val formController = FormStateStore(
        initialData = VoucherPersonalisationForm(
            greeting = "",
            recipientType = GiftRecipientType.SELF,
            recipientName = "",
            recipientEmail = "",
            senderName = "",
            message = "",
        ),
        validationRules = ValidationRulesBuilder().apply {
            // Six rules, one per form field; after the builder is configured further by the next
            // call, its resulting rules are what validate() checks.
            rules = VoucherPersonalisationValidationRules(
                FieldRule(1),
                FieldRule(1),
                FieldRule(1),
                FieldRule(1),
                FieldRule(1),
                FieldRule(1),
            )
            NavigationRulesLambda(18).invoke(this)
        }.rules,
    ).also {
        // Seeds formState from the store's initial empty data, so the UI form matches the store
        // before any event arrives.
        formState.update { item -> it.data.value.toUiState(item, 28) }
    }

    /**
     * The typed combine overloads take at most five flows, so the nine local flows are bundled
     * into Triples and a CartEntriesHolder; the transform receives these five values in order and
     * builds the screen state, which stays at BuyGiftScreenDataState() until first collected.
     */
    val screenState: StateFlow<BuyGiftScreenDataState> = combine(
        progressState,
        shopRepository.screenData,
        combine(quantity, selectedDesign, formState, ::Triple),
        combine(cartItems, cartCounts, ::CartEntriesHolder),
        combine(isPurchasing, limitReached, isPaymentPending, ::Triple),
        CombineStatesFunction(
            6,
            this,
            BuyGiftViewModel::class.java,
            "createShopScreenDataState",
            "createShopScreenDataState(Lcom/norvilio/core/ProgressBarState;Lcom/norvilio/shop/domain/ShopBuyGiftcardScreenData;Lkotlin/Triple;Lcom/norvilio/shop/ui/screens/buygift/ui/BuyGiftViewModel\$CartEntriesHolder;Lkotlin/Triple;)Lcom/norvilio/shop/ui/screens/buygift/ui/BuyGiftScreenDataState;",
            4,
            2,
        ) as suspend (
            ProgressBarState,
            ShopBuyGiftcardScreenData?,
            Triple<Int, VoucherDesign?, VoucherPersonalisationFormUiState>,
            CartEntriesHolder,
            Triple<Boolean, Boolean, Boolean>,
        ) -> BuyGiftScreenDataState,
    ).stateIn(viewModelScope, SharingStarted.Lazily, BuyGiftScreenDataState())

    /**
     * No replay, so an effect emitted while nothing collects it is not delivered later.
     */
    private val effectChannel = MutableSharedFlow<BuyGiftEffect>()
    val effects = effectChannel.asSharedFlow()

    /**
     * Plain flag and selection events update one flow each; form events go through formController;
     * the last branch prefetches voucher images for the current selection.
     */
    fun onEvent(event: BuyGiftEvent) {
        when (event) {
            is SelectQuantity -> quantity.update { event.value }
            is DismissEvent -> updateCartCount(event.product, -1)
            AuthState -> limitReached.update { false }
            is RegisterConfirmEvent -> updateCartCount(event.product, 1)
            SubmitEvent -> submit()
            LoginEvent -> isPurchasing.update { false }
            is TrackProductView -> trackEvent(ViewItemEvent(event.product.price, listOf(event.product.toTrackingItem())))
            AppComponent -> isPaymentPending.update { true }
            is SelectVoucherDesign -> selectedDesign.update { event.design }

            // Form Actions (mapped back to Form UiState)
            is SelectVoucherRecipient -> {
                // Store first, then re-derive formState, so the UI copy never runs ahead of the
                // store.
                formController.update(MultiCaseFunction(event.recipientType, 0))
                formState.update { formController.data.value.toUiState(it, 28) }
            }

            is UpdateGreeting -> {
                formController.update(SemanticsLambda(event.value, 12))
                formState.update { formController.data.value.toUiState(it, 28) }
                // Only the greeting is validated on every keystroke, so its error shows live; the
                // other fields get errors only on submit.
                val validation = formController.validate()
                formState.update {
                    val greetingError = toErrorText(validation.greeting, onOther = Close(1))
                    when (it) {
                        is GreetingOther -> it.copy(greetingError = greetingError)
                        is GreetingSelf -> it.copy(greetingError = greetingError)
                    }
                }
            }

            is UpdateMessage -> {
                formController.update(SemanticsLambda(event.value, 13))
                formState.update { formController.data.value.toUiState(it, 12) }
            }
            is UpdateRecipient -> {
                formController.update(SemanticsLambda(event.value, 9))
                formState.update { formController.data.value.toUiState(it, 28) }
            }
            is UpdateRecipientEmail -> {
                formController.update(SemanticsLambda(event.value, 11))
                formState.update { formController.data.value.toUiState(it, 20) }
            }
            is UpdateSender -> {
                formController.update(SemanticsLambda(event.value, 10))
                formState.update { formController.data.value.toUiState(it, 28) }
            }
            is ExcursionsViewModel -> {
                    // Returns silently when screen data or a selected design is missing, so no
                    // prefetch starts.
                    val excursionData = shopRepository.screenData.currentValue() ?: return
                    val design = screenState.value.selectedVoucherDesign ?: return

                    // Resolve the voucher image for each selected product
                    val imageUrls = cartItems.value.keys.map { product: ShopProduct ->

                        // Check if user is actually writing a message or just name
                        val isMessage = formController.data.value.greeting.isNotEmpty()

                        // Pick the correct fallback based on Product Type
                        val fallbackUrl = when (product.type) {
                            ProductType.AdultRenewGiftcard -> "/img/shop/voucher-designs-fallback/${if (isMessage) "message/" else "name/"}adult-renewal.jpg"
                            ProductType.YouthPurchaseGiftcard -> "/img/shop/voucher-designs-fallback/${if (isMessage) "message/" else "name/"}youth-purchase.jpg"
                            ProductType.YouthRenewGiftcard -> "/img/shop/voucher-designs-fallback/${if (isMessage) "message/" else "name/"}youth-renewal.jpg"
                            else -> "/img/shop/voucher-designs-fallback/${if (isMessage) "message/" else "name/"}adult-purchase.jpg"
                        }

                        // Images are keyed first by design, then by product type, variant and the
                        // message flag; a missing design entry or key falls back to the type's
                        // static path.
                        val thumbnails = excursionData.thumbnailData.imageUrls[design]
                        thumbnails?.get(Triple(product.type, product.variant, isMessage)) ?: fallbackUrl
                    }.distinct()



                    if (imageUrls.isNotEmpty()) {
                        viewModelScope.launch(
                            block = ImagePrefetchJob(this, imageUrls, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
        }
    }

    private fun submit() {
        // Reads the design from the combined screenState, not from selectedDesign, so submit does
        // nothing until that state has picked up a design.
        val design = screenState.value.selectedVoucherDesign ?: return
        val uiState = formController.validate()

        // 1. Show field errors and abort if any field is invalid
        formState.update {
            // Errors are written before the validity check, so an invalid submit still shows them;
            // a GreetingSelf form only receives the greeting error.
            val greetingError = toErrorText(uiState.greeting, onOther = ErrorTextFactory(28))
            val messageError = toErrorText(
                uiState.message,
                onRequest = ReferenceDispatcher(
                    1,
                    this,
                    BuyGiftViewModel::class.java,
                    "maxLengthError",
                    "maxLengthError(Lcom/peldelio/form/validation/errors/MaxLengthError;)Lcom/norvilio/core/TextConfig;",
                    0,
                    24,
                ),
            )
            val senderNameError = toErrorText(uiState.senderName, onEmpty = ErrorTextFactory(29), onPhone = Close(0))
            when (it) {
                is GreetingOther -> it.copy(
                    greetingError = greetingError,
                    senderNameError = senderNameError,
                    messageError = messageError,
                )
                is GreetingSelf -> it.copy(greetingError = greetingError)
            }
        }

        // An ExcursionLinkItem is the validation result carrying an error, so any one of them
        // aborts the submit before the cart or analytics are touched.
        if (listOf(uiState.greeting, uiState.recipientType, uiState.recipientName, uiState.recipientEmail, uiState.senderName, uiState.message).any { it is ExcursionLinkItem }) {
            viewModelScope.launch(
                block = InvalidFormJob(uiState, this, null) as suspend CoroutineScope.() -> Unit
            )
            return
        }

        // 2. Add one cart item per selected product unit
        val selection = cartItems.value
        val formUiState = formState.value
        // One item per unit, each with a fresh random UUID; a selection of {A: 2, B: 1} produces
        // three items, two of them for A.
        val items = selection.entries.flatMap { (product, count) ->
            (0 until count).map {
                BuyGiftcardItem(product, design, formUiState, null, null, false, false, null, UUID.randomUUID().toString())
            }
        }
        cartRepository.addItems(items)

        // 3. Analytics
        val gaAmount = selection.entries.sumOf { (it.key.price * it.value) }
        // Repeats the tracking item once per unit, matching the cart items added above.
        val gaItems = selection.entries.flatMap { entry -> (0 until entry.value).map { entry.key.toTrackingItem() } }
        trackEvent(AddToCartEvent(gaAmount, gaItems))

        // 4. Cleanup UI events
        cartItems.update { emptyMap() }
        isPaymentPending.update { false }
        // The store and formState are reset separately; both must be reset, or the store would
        // keep the old text behind an empty form.
        formController.update {
            VoucherPersonalisationForm(
                greeting = "",
                recipientType = GiftRecipientType.SELF,
                recipient = "",
                recipientEmail = "",
                sender = "",
                message = "",
            )
        }
        formState.update { GreetingSelf() }
        isPurchasing.update { true }
    }

    /**
     * Returns null for any result that is not an ExcursionLinkItem, which clears that field's
     * error; otherwise it maps the error type to text through the given callbacks, with defaults
     * for callers that pass none.
     */
    private fun toErrorText(
        excursionLink: ExcursionLink?,
        onEmpty: () -> TextConfig = Close(2),
        onPhone: () -> TextConfig = Close(3),
        onRequest: (MaxLengthError) -> TextConfig = NavigationRulesLambda(17),
        onOther: () -> TextConfig = Close(4),
    ): TextConfig? {
        return when (excursionLink) {
            is ExcursionLinkItem -> {
                when (val error = excursionLink.error) {
                    is RequiredError, is EmptyError -> onEmpty.invoke()

                    is InvalidPhoneError -> onPhone.invoke()
                    is OtherError -> onOther.invoke()
                    is MaxLengthError -> onRequest.invoke(error)
                    is InvalidEmailError, is ExcursionRequestB, is InvalidError -> RawText("")

                    else -> RawText("Unknown Error")
                }
            }

            else -> null
        }
    }


    /**
     * Pairs the local selection with the cart's counts so both fit into a single combine slot.
     */
    private data class CartEntriesHolder(
        val selectedProducts: Map<ShopProduct, Int>,
        val cartProducts: Map<ShopProduct, Int>,
    )

    /**
     * Applies delta to the selected count, clamped at zero; dismissing a product with no selection
     * stays at 0.
     */
    private fun updateCartCount(product: ShopProduct, delta: Int) {
        val current = cartItems.value[product] ?: 0
        val newTotal = (current + delta).coerceAtLeast(0)

        val cartTotal = cartCounts.value[product] ?: 0
        // At most 49 units of one product across the selection and the cart
        if (cartTotal + newTotal <= 49) {
            cartItems.update { map ->
                map.toMutableMap().apply {
                    if (newTotal > 0) this[product] = newTotal else remove(product)
                }
            }
        } else {
            limitReached.update { true }
        }
    }

}
