/*
 * Backs a voucher-redeem screen by merging progress, cart, gift details, extra products, the typed
 * voucher code and the pending redeem result into one screenState, while onEvent handles the UI
 * events. Cart changes go to CartStore, card input and verification go to the RemoteCardViewModel
 * held here, and local choices live in private MutableStateFlows that feed screenState. One-off
 * events reach the UI through eventFlow, which helper classes such as EmitCartStatusLambda emit
 * into directly. A pending redeem result is held until cancel, checkout action or AuthState clears
 * it and passes its session token on.
 */
package app.cart.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session.PreferencesFlowProvider
import app.checkout.RedeemGiftcardScreenData
import app.checkout.VoucherCode
import app.checkout.VoucherSelectionState
import app.checkout.VoucherApplicationItem
import app.content.ProgressBarState
import app.dispatch.CartStore
import app.dispatch.GiftRepository
import app.items.Cart
import app.alnorio.flow.CardRepository
import app.alnorio.flow.ProductRepositoryHolder
import app.alnorio.flow.VerifyCardUseCase
import app.payment.DataState
import app.payment.RemoteCardViewModel
import app.flow.collect.MappingFlow
import verification.CardVerification
import verifier.CardVerifier
import paymentsheet.ui.CanAddCardPredicate
import shop.network.ShopApiClient
import kotlinx.collections.immutable.persistentHashSetOf
import kotlinx.collections.immutable.toPersistentHashMap
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RedeemVoucherViewModel(
    savedStateHandle: SavedStateHandle,
    val getToken: PreferencesFlowProvider,
    verifyCard: VerifyCardUseCase,
    retrieveCard: CardRepository,
    private val cartRepository: CartStore,
    shopService: ShopApiClient,
    private val getAdditionalProducts: ProductRepositoryHolder,
    shopRepository: GiftRepository
) : ViewModel() {
    /**
     * Receives viewModelScope as its scope and a predicate built from this view model; its
     * stateFlow is one half of redeemFlow.
     */
    private val voucherRedeemer = RemoteCardViewModel(
        verifyCard = verifyCard,
        retrieveCard = retrieveCard,
        service = shopService,
        scope = viewModelScope,
        verifyCardValidation = CanAddCardPredicate(this)
    )

    init {
        viewModelScope.launch { ObserveSharedFlowAction(viewModel = this@RedeemVoucherViewModel) }
    }

    private val progressState = MutableStateFlow<ProgressBarState>(ProgressBarState.Idle)
    private val additionalProductsState = MutableStateFlow<List<Product>>(emptyList())
    /**
     * Text of the code being typed; it is reset to an empty code once a voucher is added in
     * CheckoutActionEvent.
     */
    private val voucherCodeState = MutableStateFlow(VoucherCode(""))
    /**
     * Redeem result awaiting the user's choice, with null meaning nothing is pending; each branch
     * that clears it first hands its session token on, to syncTokens, addVoucher or the card
     * verifier.
     */
    private val redeemResultState = MutableStateFlow<VoucherSelectionState?>(null)

    /**
     * Starts on the first collector and is never stopped afterwards; until MappingFlow emits,
     * collectors see an empty set.
     */
    val cartState = MappingFlow(cartRepository.state)
        .stateIn(viewModelScope, SharingStarted.Lazily, setOf())

    /**
     * The typed combine overloads take at most five flows, so gift details with extra products,
     * and the redeem result with the redeemer state, are paired to fit seven sources into the
     * five-argument form used below.
     */
    private val additionalFlow = combine(
        shopRepository.useGiftDetails,
        additionalProductsState,
        ::Pair
    )

    private val redeemFlow = combine(
        redeemResultState,
        voucherRedeemer.stateFlow,
        ::Pair
    )

    /**
     * The initial value is built from each source's current value, so collectors get a full state
     * before the combine first emits.
     */
    val screenState = combine(
        progressState,
        cartRepository.state,
        additionalFlow,
        voucherCodeState,
        redeemFlow,
        ::createShopScreenDataState,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = createShopScreenDataState(
            a = progressState.value,
            b = cartRepository.state.value,
            c = Pair(
                shopRepository.useGiftDetails.value,
                additionalProductsState.value
            ),
            d = voucherCodeState.value,
            e = Pair(redeemResultState.value, voucherRedeemer.stateFlow.value)
        )
    )

    /**
     * A default MutableSharedFlow has no replay and no buffer: emit suspends until every
     * subscriber has taken the value, and with no subscriber the value is dropped.
     */
    val eventFlow = MutableSharedFlow<Event>()
    val events = eventFlow.asSharedFlow()

    /**
     * Missing gift details give an empty title and description, and the product list is turned
     * into a persistent list for the screen model.
     */
    private fun createShopScreenDataState(
        a: ProgressBarState,
        b: Cart,
        c: Pair<RedeemGiftcardScreenData?, List<Product>>,
        d: VoucherCode,
        e: Pair<VoucherSelectionState?, DataState?>
    ): RedeemVoucherScreenDataState {
        return RedeemVoucherScreenDataState(
            progressBarState = a,
            detailsTitle = c.first?.title ?: "",
            detailsDescription = c.first?.description ?: "",
            cart = b,
            products = c.second.toPersistentList(),
            voucherCode = d.code,
            result = e.first,
            voucherState = e.second
        )
    }


    fun onEvent(event: LogoutEvent) {
        when (event) {
            is ContinueEvent -> {
                // Each ContinueEvent starts another collection in viewModelScope; every emitted
                // result goes to HandleResultState until the flow completes or the scope ends.
                getAdditionalProducts()
                    .onEach { HandleResultState(viewModel = this)(it) }
                    .launchIn(viewModelScope)
            }

            is RemoveCartItem -> {
                cartRepository.removeItem(event.item)
                // Reads the cart after the removal; once no items remain, the additional products
                // are reset to an empty set.
                if (cartRepository.state.value.cartItems.isEmpty()) {
                    cartRepository.cartDataSource.cartState.update {
                        it.copy(additionalProducts = persistentHashSetOf())
                    }
                }
            }

            is UpdateItem -> {
                cartRepository.replaceItem(event.item)
            }

            is LoginEvent -> {
                cartRepository.setProductSelected(event.item, boolean = event.selected)
            }

            is AddVoucherCode -> {
                // Each lookup result is passed to ChangeVoucherSelectedItemEffect, and every
                // AddVoucherCode adds another collector to viewModelScope.
                cartRepository.retrieveVoucher(voucherCode = event.code)
                    .onEach { ChangeVoucherSelectedItemEffect(viewModel = this)(it) }
                    .launchIn(viewModelScope)
            }

            is RemoveVoucherCode -> {
                // voucher applications as they were before the removal
                var activeVoucherApplications: Map<VoucherCode, VoucherApplicationItem> = emptyMap()
                // update may run this lambda more than once under contention, so the captured map
                // is reassigned on each attempt and ends up holding the map from the attempt that
                // was stored.
                cartRepository.cartDataSource.cartState.update { cart ->
                    val voucherApplication = cart.activeVoucherCodes[VoucherCode(event.code)]
                    activeVoucherApplications =
                        cart.activeVoucherCodes
                    // If code "A" maps to an application with localCartId 7, the cart item with id
                    // 7 is dropped and "A" leaves the map.
                    if (voucherApplication != null) {
                        cart.copy(
                            cartItems = cart.cartItems.filter {
                                it.id != voucherApplication.localCartId
                            }.toPersistentList(),
                            activeVoucherCodes = activeVoucherApplications
                                .minus(VoucherCode(event.code))
                                .toPersistentHashMap()
                        )
                    } else {
                        // An unknown code leaves the cart unchanged.
                        cart
                    }
                }
                // Looks the code up in the map from before the removal, so only a code that was
                // active gets its session token synced.
                activeVoucherApplications[VoucherCode(event.code)]?.run {
                    cartRepository.syncTokens(
                        sessionTokens = listOf(
                            sessionToken
                        )
                    )
                }
            }

            is CheckoutClicked -> {
                // Validation runs first and isCartValid is read right after it; when it is false
                // no event is emitted.
                cartRepository.validateCart()
                if (cartRepository.isCartValid.value) {
                    viewModelScope.launch {
                        EmitCartStatusLambda(viewModel = this@RedeemVoucherViewModel)()
                    }
                }
            }

            is UpdateVoucherCode -> {
                // Replaces the typed code as is, with no check here.
                voucherCodeState.update {
                    VoucherCode(event.code)
                }
            }

            is CancelVoucherSelection -> {
                // getAndUpdate clears the pending result and returns the old one in one step, so
                // its token is synced at most once; with nothing pending nothing happens.
                redeemResultState.getAndUpdate { null }?.let { state ->
                    cartRepository.syncTokens(listOf(state.voucherResponse.sessionToken))
                }
            }

            is ChangeVoucherSelectedItem -> {
                // With no pending result the state stays null and the selection is ignored.
                redeemResultState.update { data ->
                    data?.copy(selection = event.item)
                }
            }

            is CheckoutActionEvent -> {
                redeemResultState.value?.run {
                    val items = this

                    // Inside this run, this is the chosen selection, which addVoucher receives as
                    // its effect.
                    items.selection?.run {

                        voucherCodeState.update {
                            VoucherCode("")
                        }
                        cartRepository.addVoucher(
                            voucher = items.voucherResponse.voucher,
                            product = items.voucherResponse.product,
                            effect = this,
                            sessionToken = items.voucherResponse.sessionToken
                        )
                        // side effect
                        viewModelScope.launch {
                            // Launched so onEvent returns without waiting for the suspending
                            // emission; it receives the whole voucher response.
                            EmitPromoAddedSuccess(
                                viewModel = this@RedeemVoucherViewModel,
                                voucherCode = items.voucherResponse
                            )
                        }
                    } ?: kotlin.run {
                        // Without a selection the voucher is not added and its session token is
                        // only synced.
                        cartRepository.syncTokens(listOf(items.voucherResponse.sessionToken))
                    }

                    // The pending result is cleared in both cases, which ends the selection.
                    redeemResultState.update { null }

                }
            }

            is AuthState -> {
                // clear state
                redeemResultState.getAndUpdate { null }?.let { state ->
                    voucherRedeemer.setSecondLevelVerifier(
                        verifier = CardVerifier(
                            voucherCode = state.voucherResponse.voucherCode,
                            sessionToken = state.voucherResponse.sessionToken,
                            service = voucherRedeemer.service,
                            emitResult = voucherRedeemer.mutableEvents::tryEmit,
                            closeOtherCardProcess = voucherRedeemer::closeOtherCardProcess,
                            showError = voucherRedeemer::showError
                        ),
                        verification = CardVerification(
                            sessionToken = state.voucherResponse.sessionToken,
                            scope = voucherRedeemer.scope2,
                            service = voucherRedeemer.service
                        )
                    )
                }
            }

            is CardEvent -> {
                // The birthdate is forwarded to the redeemer and not kept here.
                voucherRedeemer.setBirthdate(event.birthdate)
            }

            // FormUiState and ExcursionsViewModel are matched as single objects, not by type;
            // their coroutines run in the redeemer's scope.
            FormUiState -> {
                voucherRedeemer.scope.launch {
                    RenewCardNumberCoroutine(
                        viewModel = voucherRedeemer
                    )
                }
            }

            ResetCardEvent -> {
                voucherRedeemer.reset()
            }

            // Launches VerifyCardCoroutine on the redeemer, and onEvent returns before it
            // finishes.
            ExcursionsViewModel -> {
                voucherRedeemer.scope.launch {
                    VerifyCardCoroutine(
                        viewModel = voucherRedeemer
                    )
                }
            }
            is BuyGiftEvent -> {
                // Card input is passed to the redeemer unchanged.
                voucherRedeemer.updateCardInput(event.input)
            }
        }
    }
}
