/*
 * Defines suspend lambdas that each take exactly five inputs and fold them into one screen state
 * object, keeping no state of their own. Any inputs beyond five are bundled into Pair or Triple
 * arguments and read by position. Null inputs mostly become empty strings, EmptyItems.EMPTY or
 * false flags instead of failing. The two purchase lambdas share one rule: the product list at the
 * chosen index becomes the queue, and each queued item is marked addable while its local plus cart
 * count stays below 49.
 */
package app.actions

import app.buy.CartEntriesHolder
import app.buy.ShopCheckoutState
import app.items.Cart
import app.checkout.CardPair
import app.checkout.NewBuySegmentData
import app.checkout.OrderItem
import app.checkout.PromoDataState
import app.checkout.PromoSelectionState
import app.checkout.RenewCardsData
import app.checkout.ShopConfig
import app.checkout.VoucherCode
import app.checkout.VoucherDesign
import app.collections.EmptyItems
import app.content.CheckoutFormInput
import app.content.ProgressBarState
import app.excursions.domain.ExcursionWithTrip
import app.excursions.domain.FilterOptions
import app.filter.NoTripState
import app.filter.TripState
import app.checkout2.CheckoutFormDataState
import app.checkout2.CheckoutScreenState
import app.cart.ui.RedeemVoucherViewModel
import app.cart.RenewCardScreenDataState
import app.renewalinfo.RenewCardsStatus
import app.cart2.ShopSummaryState
import app.util.toBuyCartFormat
import app.util.toImmutableList
import app.util.toImmutableSet
import app.voucher.VoucherCartHolder
import app.voucher.VoucherScreenState

/**
 * Most fields are copied from temp and filtered, and title becomes searchText. isCategoryFiltering
 * is true only when at least one feature is selected, some but not all categories are selected,
 * and no sort options are set. For example, one feature, 2 of 5 categories and null sort options
 * give true.
 */
internal val CombineIntolerableStates: suspend (
    ExcursionDataStateTemp,
    FilteredDataContainer,
    String,
    Map<String, TripState>,
    Pair<FilterOptions, FilterOptions?>
) -> ExcursionDataState = {
    temp: ExcursionDataStateTemp,
    filtered: FilteredDataContainer,
    title: String,
    tripMap: Map<String, TripState>,
    tripFilter: Pair<FilterOptions, FilterOptions?>
    ->
    // set sort options mean filtering by trip status
    val catFilterSet = tripFilter.second?.let { true } ?: false

    ExcursionDataState(
        progressBarState        = temp.progressBarState,
        displayState            = temp.displayState,
        allExcursions           = filtered.allExcursions,
        cameraPosition          = temp.cameraPosition,
        currentLocation         = filtered.currentLocation,
        isMapInitiallyLoading   = temp.isMapInitiallyLoading,
        filteredExcursions      = filtered.filteredExcursions,
        tripExcursions          = filtered.filteredExcursions.map {
            // Trip states are keyed by the excursion id as a string, and an excursion with no
            // entry gets NoTripState.
            ExcursionWithTrip(it, tripMap[it.id.toString()] ?: NoTripState)
        },
        selectedExcursion       = temp.selectedExcursion,
        tripFilter              = tripFilter.first,
        tripSortOptions         = tripFilter.second,
        featureFilterSize       = tripFilter.first.selectedFeatureIds.size,
        isCategoryFiltering     = tripFilter.first.selectedFeatureIds.isNotEmpty() &&
                                  tripFilter.first.selectedCategoryIds.isNotEmpty() &&
                                  tripFilter.first.selectedCategoryIds.size < tripFilter.first.categories.size &&
                                  !catFilterSet,
        showSearchView          = temp.showSearchView,
        searchText              = title,
        excursionFilter         = filtered.filter,
        userHasLoggedOut        = temp.errorQueue,
        networkState            = temp.networkState,
        isUserLoggedIn          = temp.isUserLoggedIn,
        isFilteringByTripStatus = catFilterSet,
        gpsPermissionDenied     = temp.isGpsDisabledDialogShowing,
        gpsPermissionDeniedForever = temp.gpsPermissionDeniedPermanently,
        showPayPalDialog        = temp.showTripDialog
    )
}

/**
 * quantity is used as an index into the segment's product lists. A null segment or an out-of-range
 * index leaves the queue as EmptyItems.EMPTY. isSelected reflects only whether the segment is
 * non-null.
 */
internal val NewBuyCombineStates: suspend (
    ProgressBarState,
    NewBuySegmentData?,
    Int,
    CartEntriesHolder,
    Pair<Boolean, Boolean>
) -> ShopCheckoutState = { up, buyProducts, quantity, ch, promosValidState ->
    val productQueue = buyProducts?.products?.getOrNull(quantity)?.products?.toImmutableList()
        ?: EmptyItems.EMPTY

    ShopCheckoutState(
        progressBarState = up,
        isSelected = buyProducts != null,
        title = buyProducts?.title ?: "",
        icon = buyProducts?.icon ?: "",
        products = buyProducts?.description,
        buyProducts = buyProducts?.products?.map { it.title }?.toImmutableList() ?: EmptyItems.EMPTY,
        quantity = quantity,
        productQueue = productQueue,
        cartComplete = ch.cart.toBuyCartFormat(),
        // an item may still be added while cart and local counts stay below the limit
        additionalWindowCompleteCart = buildMap {
            for (product in productQueue) {
                // A missing count is treated as zero. For example, local 30 plus cart 18 gives 48,
                // so the item is addable, while 30 plus 19 gives 49, so it is not.
                put(product, (ch.local[product] ?: 0) + (ch.cart[product] ?: 0) < 49)
            }
        }.toBuyCartFormat(),
        discountAvailable = promosValidState.first,
        dialogActive = promosValidState.second
    )
}

/**
 * This works like the purchase lambda, but its Triple carries the index, a chosen design and a
 * location. With no chosen design, the first design of shopConfig is selected, or null if there is
 * none. The third Boolean drives showRedeemButton.
 */
internal val BuyNewGiftCardCombineStates: suspend (
    ProgressBarState,
    ShopConfig?,
    Triple<Int, VoucherDesign?, OrderItem?>,
    VoucherCartHolder,
    Triple<Boolean, Boolean, Boolean>
) -> VoucherScreenState = { up, shopConfig, quantityTypeLocationValues, ch, promosValidState ->
    val content = (shopConfig?.designs ?: emptyList()).toImmutableList()
    val productQueue = shopConfig?.products?.getOrNull(quantityTypeLocationValues.first)?.products
        ?.toImmutableList() ?: EmptyItems.EMPTY

    VoucherScreenState(
        progressBarState = up,
        isSelected = shopConfig != null,
        title = shopConfig?.title ?: "",
        icon = shopConfig?.icon ?: "",
        products = shopConfig?.description,
        buyProducts = shopConfig?.products?.map { it.title }?.toImmutableList() ?: EmptyItems.EMPTY,
        quantity = quantityTypeLocationValues.first,
        productQueue = productQueue,
        cartComplete = ch.cart.toBuyCartFormat(),
        // an item may still be added while cart and local counts stay below the limit
        additionalWindowCompleteCart = buildMap {
            for (product in productQueue) {
                // A product with no local or cart entry counts as 0 + 0, so it is addable.
                put(product, (ch.local[product] ?: 0) + (ch.cart[product] ?: 0) < 49)
            }
        }.toBuyCartFormat(),
        discountAvailable = promosValidState.first,
        dialogActive = promosValidState.second,
        showRedeemButton = promosValidState.third,
        content = content,
        selectedDesign = quantityTypeLocationValues.second ?: content.firstOrNull(),
        selectedLocation = quantityTypeLocationValues.third
    )
}

/**
 * Passes its arguments straight through; the CheckoutFormDataState argument is stored as
 * shippingInformation.
 */
internal val BuyGiftCardShopCombineStates: suspend (
    ProgressBarState,
    Cart,
    CheckoutFormDataState,
    Boolean,
    CheckoutFormInput
) -> CheckoutScreenState = { up, cart, vouchers, showPaypalPassVisibility, form ->
    CheckoutScreenState(
        progressBarState = up,
        cart = cart,
        shippingInformation = vouchers,
        showPaypalPassVisibility = showPaypalPassVisibility,
        form = form
    )
}

/**
 * The result is typed Any. The two untyped pairs are forwarded unchanged, and only the code string
 * is taken from the VoucherCode.
 */
internal val RedeemCombineStates: suspend (
    ProgressBarState,
    Cart,
    Pair<*, *>,
    VoucherCode,
    Pair<*, *>
) -> Any = { up, cartState, products, code, appliedAndDialogStates ->
    RedeemVoucherViewModel.createShopScreenDataState(
        up,
        cartState,
        products,
        code.code,
        appliedAndDialogStates
    )
}

/**
 * isSelected depends only on whether cards is non-null. The dialog and loading flags come from the
 * first and second Boolean. The two sets together must hold fewer than 10 ids: 4 + 5 gives true,
 * and 4 + 6 gives false.
 */
internal val RenewCardCombineStates: suspend (
    ProgressBarState,
    Pair<RenewCardsData?, RenewCardsStatus>,
    List<CardPair>?,
    Pair<Set<String>, Set<String>>,
    Pair<Boolean, Boolean>
) -> RenewCardScreenDataState = { up, renewCardsData, cards, sets, booleansTriple ->
    RenewCardScreenDataState(
        progressBarState = up,
        isSelected = cards != null,
        isLoading = booleansTriple.second,
        title = renewCardsData.first?.title ?: "",
        content = renewCardsData.first?.description ?: "",
        products = cards?.toImmutableList() ?: EmptyItems.EMPTY,
        buyProducts = cards?.count {
            // Counts cards that have a renewal and whose id string is not in the second set. Null
            // cards give 0.
            it.renewal != null && !sets.second.contains(it.card.id.toString())
        } ?: 0,
        productQueue = sets.second.toImmutableSet(),
        cartComplete = sets.first.toImmutableSet(),
        additionalWindowCompleteCart = sets.first.size + sets.second.size < 10,
        dialogActive = booleansTriple.first,
        renewCardsData = renewCardsData.second
    )
}

/**
 * The PromoDataState argument goes to categorySelection, and the PromoSelectionState argument goes
 * to promoSelectionState.
 */
internal val ShopCombineStates: suspend (
    ProgressBarState,
    Cart,
    List<*>,
    PromoDataState,
    PromoSelectionState
) -> ShopSummaryState = { up, cartState, categoryState, sortState, content ->
    ShopSummaryState(
        progressBarState = up,
        cartState = cartState,
        category = categoryState.toImmutableList(),
        categorySelection = sortState,
        promoSelectionState = content
    )
}
