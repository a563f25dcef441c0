/*
 * Drives a card renewal screen: it loads renewable card and product pairs, tracks which pairs the
 * user has picked, and moves the picked pairs into the cart on dismiss. Entry and verification of
 * another card are handed to a CardProcessor, whose data state feeds the screen. The selection,
 * the loaded list, the flags and the cart contents are separate flows, merged into one
 * screenState. Initializers run in declaration order, so the cart load starts first and any
 * navigation preselection is applied before screenState is built.
 */
package app.cart

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AddToCartEvent
import app.analytics.TrackingListener
import app.analytics.ViewItemEvent
import app.card.model.Address
import app.card.model.AgeGroup
import app.card.model.CardDetails
import app.card.model.CardStatus
import app.card.model.AlnoRio
import app.card.model.PendingCardInvite
import app.checkout.CardPair
import app.content.Idle
import app.content.ProgressBarState
import app.core.TaggedHolder
import app.country.Country
import app.country.Iso31661alpha2
import app.selmenix.ui.resolveNavArgs
import app.dispatch.CartStore
import app.dispatch.GiftRepository
import app.items.ExtendCard
import app.logger.TrackingEvent
import app.mapping.toShopProduct
import app.navigation.route.RenewCardRoute
import app.navigation2.NavArgTypeAdapter
import app.alnorio.flow.CardPairFetcher
import app.alnorio.flow.CardRepository
import app.alnorio.flow.CardSync
import app.alnorio.flow.VerifyCardUseCase
import app.payment.CardProcessor
import app.payment.DataState
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.navigation.navobjs.RenewalProductCardMappingNavArg
import kotlin.reflect.typeOf
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import api.model.Gender

class RenewCardViewModel(
    savedStateHandle: SavedStateHandle,
    private val getRenewCardsData: CardSync,
    getRenewProductForCard: CardPairFetcher,
    verifyCard: VerifyCardUseCase,
    retrieveCard: CardRepository,
    private val cartRepository: CartStore,
    shopRepository: GiftRepository,
) : ViewModel(), TrackingListener {

    /**
     * Receives every event and screen passed to trackEvent and trackScreen, including those sent
     * back by the CardProcessor callback.
     */
    private val tracker = TaggedHolder(5)
    /**
     * Must come after tracker, since the ::trackEvent callback it holds forwards to tracker.
     */
    private val cardProcessor = CardProcessor(
        verifyCard,
        retrieveCard,
        getRenewProductForCard,
        viewModelScope,
        ::trackEvent,
    )

    /**
     * Starts loading the cart, which fills the cartRepository.state that cartProducts is derived
     * from.
     */
    init {
        viewModelScope.launch {
            cartRepository.load()
        }
    }

    /**
     * First input of screenState; nothing in this class changes it from Idle.
     */
    val progressBarState = MutableStateFlow<ProgressBarState>(Idle)

    /**
     * Stays null until the flow started by LoadRequestedEvent emits, then holds the latest list it
     * emitted.
     */
    val cardItems =
        MutableStateFlow<List<CardPair>?>(null)

    val isLoading =
        MutableStateFlow(false)

    /**
     * The user's pending choice, changed by toggleItem and AllFilter and cleared after
     * DismissEvent. It is declared above the second init because that block calls toggleItem.
     */
    val selectedCards =
        MutableStateFlow<Set<CardPair>>(emptySet())

    /**
     * Lazily sharing keeps the empty initial set until something collects this flow, so reads of
     * value before then give an empty cart.
     */
    val cartProducts: StateFlow<Set<CardPair>> =
        cartRepository.state.map { it.items.toSet() }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptySet())

    /**
     * Set to true after the selection goes to the cart and back to false on CloseEvent.
     */
    val isSubmitting =
        MutableStateFlow(false)

    /**
     * Assigned only at the end of the second init, after any preselection has been applied.
     */
    val screenState: StateFlow<RenewCardScreenDataState>

    val events =
        MutableSharedFlow<RenewEvent>()

    init {
        // Reads RenewCardRoute from the saved state, with a registered adapter for the nullable
        // preselection nav arg type.
        val args = resolveNavArgs(
            savedStateHandle,
            RenewCardRoute::class,
            mapOf(typeOf<RenewalProductCardMappingNavArg?>() to NavArgTypeAdapter(true, 3)),
        )
        if (args.preselection != null) {
            // Rebuilds the card from the nav arg field by field; renewCost and company are set to
            // null here.
            val card = AlnoRio(
                id = args.preselection.card.id,
                cardNumber = args.preselection.card.cardNumber,
                order = args.preselection.card.order,
                status = CardStatus.fromString(args.preselection.card.status),
                ticketName = args.preselection.card.ticketName,
                validFrom = args.preselection.card.validFrom,
                validTo = args.preselection.card.validTo,
                person = args.preselection.card.person?.let {
                    // A country code missing from Country.isoMap falls back to Country.Austria.
                    CardDetails(
                        gender = Gender.fromKey(it.gender),
                        firstName = it.firstName,
                        lastName = it.lastName,
                        birthdate = it.dateOfBirth,
                        email = it.email,
                        address =
                            Address(
                                street = it.address.street,
                                streetNumber = it.address.streetNumber,
                                streetNumberSuffix = it.address.streetNumberSuffix,
                                zip = it.address.zip,
                                city = it.address.city,
                                country = Country.isoMap[Iso31661alpha2(it.address.country)] ?: Country.Austria,
                            ),
                    )
                },
                ageGroup = AgeGroup.fromNavArg(args.preselection.card.ageGroup),
                qrCode = args.preselection.card.qrCode,
                registered = args.preselection.card.isRegistered,
                savings = args.preselection.card.savings,
                visited = args.preselection.card.visited,
                pendingInvite = args.preselection.card.pendingInvite?.let {
                    PendingCardInvite(
                        id = it.id,
                        email = it.email,
                    )
                },
                image = args.preselection.card.image,
                renewCost = null,
                company = null,
            )
            // The product may be null; such a pair can still be selected but is dropped when the
            // selection goes to the cart.
            val product = args.preselection.product?.let { product ->
                product.toShopProduct()
            }
            // Goes through the usual limit check. At this point the selection is empty and
            // cartProducts still holds its initial empty set, so the pair is added.
            toggleItem(
                CardPair(
                    card = card,
                    product = product,
                    oldDisplayPriceText = args.preselection.oldDisplayPriceText,
                    newDisplayPriceText = args.preselection.newDisplayPriceText,
                    statusMessage = args.preselection.statusMessage,
                ),
            )
        }

        // Nests pairs so five flows fit a five-argument combine. Any change in progress, shop
        // details, processor state, loaded items, selection, cart or flags rebuilds the whole
        // screen state.
        screenState = combine(
            progressBarState,
            combine(
                shopRepository.extendDetails,
                cardProcessor.dataState,
                ::Pair,
            ),
            cardItems,
            combine(selectedCards, cartProducts, ::Pair),
            combine(isSubmitting, isLoading, ::Pair),
            ::createShopScreenDataState,
        ).stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            RenewCardScreenDataState(
                Idle, false, false, "", "", persistentListOf(), 0,
                persistentSetOf(), persistentSetOf(), true, false, DataState(),
            ),
        )
    }

    /**
     * Handles every user action. Most actions update a flow that screenState already combines, so
     * the UI follows without further calls.
     */
    fun onEvent(event: RenewEvent) {
        when (event) {
            is LoadRequestedEvent -> {
                isLoading.update { false }

                // Each request starts another collection in viewModelScope, and each one writes
                // its latest list into cardItems.
                getRenewCardsData
                    .loadProductsFetcher()
                    .onEach { cardItems.value = it }
                    .launchIn(viewModelScope)
            }

            is ToggleProduct -> toggleItem(event.data)
            is AllFilter -> selectedCards.update {
                // Only pairs with a product count. If the selection size equals their number, it
                // is cleared; otherwise all of them are selected. With 4 available: 4 selected
                // gives an empty set, 3 selected gives all 4. This path skips toggleItem's limit.
                val availableFiltered =
                    cardItems.value?.filter { it.product != null } ?: emptyList()

                if (availableFiltered.size == selectedCards.value.size) {
                    emptySet()
                } else {
                    availableFiltered.toSet()
                }
            }

            DismissEvent -> {
                // Turns each selected pair that has a product into an ExtendCard and adds them to
                // the cart together.
                cartRepository.addItems(
                    selectedCards.value.mapNotNull { item ->
                        item.product?.let {
                            ExtendCard(
                                card = item.card,
                                product = it,
                                newDisplayPriceText = item.newDisplayPriceText,
                                oldDisplayPriceText = item.oldDisplayPriceText,
                            )
                        }
                    },
                )
                // Reports the sum of the products' display prices plus one analytics bundle per
                // product, taken from the same selection before it is cleared.
                trackEvent(
                    AddToCartEvent(
                        items = selectedCards.value.mapNotNull { it.product }.sumOf { item -> item.displayPrice },
                        itemsBundle = selectedCards.value.mapNotNull { it.product }.map { it.toAnalyticsBundle() },
                    ),
                )
                // Once in the cart, these pairs count toward toggleItem's limit through
                // cartProducts instead of the selection.
                selectedCards.update { emptySet() }
                isSubmitting.update { true }
            }

            CloseEvent -> {
                isSubmitting.update { false }
            }

            is TrackProductView -> {
                // A pair without a product sends no view event.
                event.product.product
                    ?.run {
                        trackEvent(
                            ViewItemEvent(
                                value = displayPrice,
                                items = listOf(
                                    toAnalyticsBundle(),
                                ),
                            ),
                        )
                    }
            }

            is OtherCardNumberChanged -> {
                // The processor updates its own state, which reaches the screen through
                // cardProcessor.dataState in screenState.
                cardProcessor.updateCardNumber(event.cardNumber)
            }
            is OnBirthdayChanged -> {
                cardProcessor.setBirthdate(event.birthdate)
            }
            RetryEvent -> {
                cardProcessor.retry()
            }
            ReloadEvent -> {
                cardProcessor.reload()
            }
            SubmitEvent -> {
                cardProcessor.verify()
            }

            ConfirmEvent -> {
                // Confirms with a null argument.
                cardProcessor.confirm(null)
            }
        }
    }

    /**
     * Removes the pair if it is already selected. Otherwise it adds the pair only while the
     * selection plus the cart stay under 10. With 6 selected and 3 in the cart, 9 < 10, so the
     * pair is added. With 7 and 3, the set is returned unchanged.
     */
    fun toggleItem(item: CardPair) {
        selectedCards.update { list ->
            if (list.contains(item)) {
                list.minus(item)
            } else if (list.size + cartProducts.value.size < 10) {
                // at most 10 cards across the selection and the cart
                list.plus(item)
            } else {
                list
            }
        }
    }

    override fun trackEvent(
        trackingEvent: TrackingEvent,
    ) {
        // Also passed as the callback to CardProcessor, so its events go to the same tracker.
        tracker.track(trackingEvent)
    }

    override fun trackScreen(trackingScreen: TrackingScreen) {
        // Forwards screen tracking to the same tracker as events.
        tracker.trackScreen(trackingScreen)
    }
}
