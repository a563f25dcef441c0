/*
 * Shows the shopping cart summary: it follows the view model's state, handles its one-shot side
 * effects (snackbars, scrolling to a failing item, navigation) and lays the cart out as a lazy
 * list above a bottom checkout overlay. ShopSummaryScreen wires up the state and side effects and
 * sends the view-tracking and product-loading events once. ShopSummaryScreenContent splits the
 * cart into new-card and extension groups, each with a sticky header and swipe-to-remove rows,
 * followed by a footer. determineListIndex rebuilds that same list order to turn a cart item into
 * a scroll position, so the two must change together.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.core.ProgressBarState
import com.norvilio.shop.R
import com.norvilio.shop.ui.buycard.components.CartOverlay
import com.norvilio.shop.ui.buycard.components.CartOverlayType
import com.norvilio.shop.ui.buycard.components.toCartOverlayData
import com.norvilio.shop.ui.checkout.ui.positionAwareImePadding
import com.norvilio.shop.utils.Cart
import com.norvilio.shop.utils.ExtendCardItemComparator
import com.norvilio.shop.ui.summary.components.SummaryAdditionalProductsItem
import com.norvilio.shop.ui.summary.components.SummaryNewBuyItem
import com.norvilio.shop.ui.summary.components.SummaryPromoCodeItem
import com.norvilio.shop.ui.summary.components.SummaryRenewItem
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.components.SecondaryButtonSmall
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Entry composable for the cart. The view model comes from Hilt by default, and its state is
 * collected in a lifecycle-aware way. The screen itself only forwards user actions as events and
 * runs navigation when the view model asks for it through side effects.
 */
@Composable
fun ShopSummaryScreen(
    model: ShopSummaryViewModel = hiltViewModel(),
    navigateCheckout: () -> Unit = {},
    navigateLogin: () -> Unit = {},
    navigateToShopOverview: () -> Unit = {},
    onBackClicked: () -> Unit
) {
    val state by model.state.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val snackBarScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // The side-effect pipeline below is built only once per model, so it captures these State
    // holders rather than the lambdas themselves. Reading .value when an effect arrives calls
    // whichever navigation callback the latest recomposition passed in.
    val currentNavigateCheckout = rememberUpdatedState(navigateCheckout)
    val currentNavigateLogin = rememberUpdatedState(navigateLogin)
    // Builds the onEach pipeline once per model and collects it only while the lifecycle is at
    // least STARTED. The collected value is discarded; the collection exists only so the handler
    // runs for each emitted side effect.
    remember(model) { model.sideEffect.onEach { sideEffect ->
        when (sideEffect) {
            is ShopSummaryScreenSideEffect.ShowSnackbar -> snackBarScope.launch {
                snackbarHostState.showSnackbar(sideEffect.message.resolve(context))
            }

            is ShopSummaryScreenSideEffect.ScrollToErrorItem -> coroutineScope.launch {
                // Because state is a delegated State, this reads the cart as it is when the effect
                // is handled. If the item is in neither group, the scroll is skipped.
                val position = state.cartData.cartItems.determineListIndex(sideEffect.cartItem) ?: return@launch

                listState.animateScrollToItem(position)
            }

            ShopSummaryScreenSideEffect.NavigateToCheckout -> currentNavigateCheckout.value()
            ShopSummaryScreenSideEffect.NavigateToLogin -> currentNavigateLogin.value()
        }
    } }.collectAsStateWithLifecycle(initialValue = null)

    // Keyed on Unit, so both events are sent once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.onTriggerEvent(ShopSummaryScreenEvents.TrackViewCart)
        model.onTriggerEvent(ShopSummaryScreenEvents.LoadAdditionalProducts)
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = { ShopSummaryToolbar(onBackClicked, state) },
        snackbarHost = {
            AlnoRioSnackbar(snackbarHostState)
        },
        content = { paddingValues ->
            ShopSummaryScreenContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                state = state,
                listState = listState,
                onTriggerEvent = model::onTriggerEvent,
                navigateToShopOverview = navigateToShopOverview
            )
        },
    )
}

/**
 * Maps a cart item to a LazyColumn index, following the layout that ShopSummaryScreenContent
 * emits: the head at 0, then the new-card header and rows, then the extension header and rows.
 * Extension items are sorted with the same ExtendCardItemComparator, so their order matches the
 * list. Items are matched by id only.
 */
private fun ImmutableList<Cart.Item>.determineListIndex(targetItem: Cart.Item): Int? {
    val buyNewCardItems = this.filterIsInstance<Cart.Item.BuyNewCard>()
    val extendCardItems = this.filterIsInstance<Cart.Item.ExtendCard>()
        .sortedWith(ExtendCardItemComparator())

    // Check if the target item exists within buyNewCardItems
    val buyNewCardIndex = buyNewCardItems.indexOfFirst { it.id == targetItem.id }
    // Example with three new cards: the card at position 0 yields 1, and the card at position 2
    // yields 3.
    if (buyNewCardIndex != -1) {
        // Index starts at 1 now and headers are 1, x and 0
        return buyNewCardIndex + 1
    }

    // Calculate offset for extendCard items if not found in buyNewCardItems
    // 1 for the head, 1 for the new cards section, n for new card items
    // and 1 for header of the extended section
    var offset: Int = if (buyNewCardItems.isNotEmpty()) buyNewCardItems.size + 2 else 0

    // Check if the target item exists within extendCardItems
    val extendCardIndex = extendCardItems.indexOfFirst { it.id == targetItem.id }
    // Continuing the three-new-card example, offset is 5 before the increment, so the first
    // extension yields 6 and the second yields 7. With no new cards the offset starts at 0, and
    // the first extension yields 1.
    if (extendCardIndex != -1) {
        offset++
        return offset + extendCardIndex
    }

    // If item is not found in either list, return null or handle accordingly
    return null // Index not found
}

/**
 * Stateless body of the screen. It renders either the empty-cart view or the item list with the
 * checkout overlay, and sends every user action out through onTriggerEvent or
 * navigateToShopOverview.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ShopSummaryScreenContent(
    modifier: Modifier = Modifier,
    state: ShopSummaryScreenDataState,
    listState: LazyListState = rememberLazyListState(),
    onTriggerEvent: (event: ShopSummaryScreenEvents) -> Unit = {},
    navigateToShopOverview: () -> Unit = {}
) {

    // When the cart reports empty, nothing else is composed, so the list, the overlay and the
    // progress bar are all absent.
    if (state.cartData.isEmpty()) {
        EmptyCartScreen(
            modifier = modifier.background(AlnoRioTheme.colorSystem.surface.secondary),
            onClick = navigateToShopOverview
        )
        return
    }

    // Recomputed only when cartData changes, not on every recomposition.
    val newCardItems = remember(state.cartData) {
        state.cartData.cartItems.filterIsInstance<Cart.Item.BuyNewCard>()
    }

    // Sorted with the same comparator that determineListIndex uses, so the positions computed for
    // scrolling match what is drawn here.
    val extendCardItems = remember(state.cartData) {
        state.cartData.cartItems.filterIsInstance<Cart.Item.ExtendCard>()
            .sortedWith(ExtendCardItemComparator())
    }

    ConstraintLayout(
        modifier = modifier.background(AlnoRioTheme.colorSystem.surface.secondary)
    ) {
        val (list, overlay, overlaySpace) = createRefs()

        // Reserves the space covered by the overlay
        Box(
            modifier = Modifier.constrainAs(overlaySpace) {
                // The Box begins at the overlay's top edge and ends at the parent's bottom, so its
                // top marks where the list has to stop.
                top.linkTo(overlay.top)
                bottom.linkTo(parent.bottom)
            }
        )

        LazyColumn(
            modifier = Modifier
                .constrainAs(list) {
                    top.linkTo(parent.top)
                    bottom.linkTo(overlaySpace.top)
                    // With fillToConstraints, the list's height is exactly the gap between the
                    // parent's top and the reserved overlay space, so the last rows scroll into
                    // view above the overlay instead of behind it.
                    height = Dimension.fillToConstraints
                }
                .positionAwareImePadding(),
            state = listState,
            contentPadding = PaddingValues(
                start = AlnoRioTheme.spacings.lg,
                top = AlnoRioTheme.spacings.lg,
                end = AlnoRioTheme.spacings.lg,
                bottom = 24.dp
            )
        ) {
            // Fixed keys give the head, the headers and the footer stable identities, separate
            // from the item ids used below.
            item(ShopSummaryScreenComponentKeys.SCREEN_HEAD_COMPONENT) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(id = R.string.cart_label_title),
                        color = AlnoRioTheme.colorSystem.text.primary,
                        style = AlnoRioTheme.typography.headlines.rando.h1
                    )
                }
            }

            // The header and rows appear only for a non-empty group, which matches the condition
            // under which determineListIndex adds its size + 2 offset.
            if (newCardItems.isNotEmpty()) {
                stickyHeader(ShopSummaryScreenComponentKeys.SCREEN_NEW_CARD_HEADER_COMPONENT) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = if (newCardItems.size > 1) {
                                stringResource(
                                    id = R.string.cart_list_bought_cards_label,
                                    newCardItems.size
                                )
                            } else {
                                stringResource(
                                    id = R.string.cart_list_bought_cards_label_single_card,
                                    newCardItems.size
                                )
                            },
                            style = AlnoRioTheme.typography.body.base.medium,
                            color = AlnoRioTheme.colorSystem.text.primary,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = AlnoRioTheme.spacings.sm)
                        )
                    }
                }
                // LazyColumn needs unique keys, so item ids must not repeat within or across both
                // groups, or match the fixed component keys.
                items(items = newCardItems, key = { (it as Cart.Item.BuyNewCard).id }) { item ->
                    // Swiping a row away removes the item from the cart.
                    SipeToDeleteBox(
                        modifier = Modifier.animateItem(),
                        onSwipeDelete = { onTriggerEvent(ShopSummaryScreenEvents.RemoveCartItem(item)) }
                    ) {
                        SummaryNewBuyItem(
                            item = item,
                            onViewEvent = onTriggerEvent
                        )
                    }
                }
            }

            if (extendCardItems.isNotEmpty()) {
                stickyHeader(ShopSummaryScreenComponentKeys.SCREEN_EXTENSION_HEADER_COMPONENT) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = if (extendCardItems.size > 1) {
                                stringResource(
                                    id = R.string.cart_list_card_extensions_label,
                                    extendCardItems.size
                                )
                            } else {
                                stringResource(
                                    id = R.string.cart_list_card_extensions_label_single_extension,
                                    extendCardItems.size
                                )
                            },
                            style = AlnoRioTheme.typography.body.base.medium,
                            color = AlnoRioTheme.colorSystem.text.primary,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = AlnoRioTheme.spacings.sm)
                        )
                    }
                }
                // Extension rows use the same swipe-to-remove wrapper and event; only the row
                // content differs.
                items(items = extendCardItems, key = { (it as Cart.Item.ExtendCard).id }) { item ->
                    SipeToDeleteBox(
                        modifier = Modifier.animateItem(),
                        onSwipeDelete = { onTriggerEvent(ShopSummaryScreenEvents.RemoveCartItem(item)) }
                    ) {
                        SummaryRenewItem(
                            item = item,
                            onViewEvent = onTriggerEvent
                        )
                    }
                }
            }

            // The footer is a single keyed item, emitted only when at least one card group has
            // entries.
            if (newCardItems.isNotEmpty() || extendCardItems.isNotEmpty()) {
                item(ShopSummaryScreenComponentKeys.SCREEN_PRODUCT_COMPONENT) {
                    // The additional products are shown only when there are any. The promo code
                    // and the continue shopping button below are shown regardless.
                    if (state.additionalProducts.isNotEmpty()) {
                        // The offered products come from state.additionalProducts, while the ones
                        // already in the cart come from cartData; both are passed to the
                        // component.
                        SummaryAdditionalProductsItem(
                            modifier = Modifier.fillMaxWidth(),
                            products = state.additionalProducts,
                            addedProducts = state.cartData.additionalProducts,
                            onViewEvent = onTriggerEvent
                        )
                    }

                    Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        SummaryPromoCodeItem(
                            modifier = Modifier.fillMaxWidth(),
                            map = state.cartData.activePromoCodes,
                            promoDataState = state.promoDataState,
                            promoSelectionState = state.promoSelectionState,
                            onEvent = onTriggerEvent
                        )
                        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
                        SecondaryButtonSmall(
                            modifier = Modifier.fillMaxWidth(),
                            title = stringResource(id = R.string.cart_button_continue_shopping),
                            enabled = true,
                            onClick = remember(navigateToShopOverview) {
                                NavigateToShopOverviewAction(navigateToShopOverview)
                            }
                        )
                    }
                }
            }
        }

        // The overlay's data is derived again only when cartData changes.
        val cartOverlayData = remember(state.cartData) {
            state.cartData.toCartOverlayData()
        }

        // Anchored to the parent's bottom; its measured top defines overlaySpace and, through it,
        // the list's bottom edge. The checkout handler is remembered against onTriggerEvent in the
        // same way as the continue-shopping action.
        CartOverlay(
            modifier = Modifier.constrainAs(overlay) {
                bottom.linkTo(parent.bottom)
            },
            data = cartOverlayData,
            type = CartOverlayType.CHECKOUT,
            buttonText = stringResource(id = R.string.cart_bottom_sheet_button_title),
            onButtonClick = remember(onTriggerEvent) { CheckoutClick(onTriggerEvent) }
        )

        // Composed last inside the ConstraintLayout, so it draws on top of the list and the
        // overlay while loading.
        if (state.progressBarState is ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }
    }
}

@Composable
private fun EmptyCartScreen(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Takes 70% of the width, and FillWidth scales its height to keep the drawable's aspect
        // ratio.
        Image(
            painter = painterResource(id = R.drawable.cart_empty),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(0.7f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xl))
        Text(
            text = stringResource(id = R.string.cart_empty_label_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AlnoRioTheme.spacings.lg),
            color = AlnoRioTheme.colorSystem.text.primary,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.body.lg.medium
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xl))
        // The click is handed straight to onClick, which in this screen is navigateToShopOverview.
        PrimaryButton(
            modifier = Modifier,
            title = stringResource(id = R.string.cart_empty_button_title),
            onClick = { onClick() }
        )
    }
}

/**
 * Wraps a row so that only an end-to-start swipe can dismiss it. Removing the item is left to
 * onSwipeDelete; the wrapper only reports that the swipe happened.
 */
@Composable
fun SipeToDeleteBox(
    modifier: Modifier,
    onSwipeDelete: () -> Unit,
    content: @Composable () -> Unit
) {
    // The threshold is a third of the swipe distance: for a row 300 px wide, the drag must pass 99
    // px before releasing it dismisses the row.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = remember(onSwipeDelete) {
            {
                // Only the end-to-start target is accepted. It fires onSwipeDelete and returns
                // true, while any other target value is refused.
                if (it == SwipeToDismissBoxValue.EndToStart) {
                    onSwipeDelete()

                    true
                } else false
            }
        },
        positionalThreshold = remember { { it * 0.33f } }
    )

    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {
            SwipeBackground(dismissState)
        },
        modifier = modifier,
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
        content = { content() },
    )
}

/**
 * Draws what appears behind a row while it is being swiped. The colours, icon and scale follow the
 * swipe direction and the value the swipe would settle on if released now.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeBackground(dismissState: SwipeToDismissBoxState) {
    val direction = dismissState.dismissDirection
    val targetValue = dismissState.targetValue
    val color by animateColorAsState(
        when (targetValue) {
            // While the target is still Settled but the drag is end-to-start, the background is
            // light gray. It turns red once the target becomes EndToStart, meaning a release would
            // dismiss the row. With no drag at all it stays transparent.
            SwipeToDismissBoxValue.Settled -> if (direction == SwipeToDismissBoxValue.EndToStart) Color.LightGray else Color.Transparent
            SwipeToDismissBoxValue.StartToEnd -> Color.Green
            SwipeToDismissBoxValue.EndToStart -> Color.Red
        },
        label = "SwipeToDismissBackgroundColorAnimation"
    )
    // The icon is black while the target is Settled and turns white once the target is either
    // dismiss value, so it contrasts with the coloured background.
    val iconColor by animateColorAsState(
        when (dismissState.targetValue) {
            SwipeToDismissBoxValue.Settled -> Color.Black
            SwipeToDismissBoxValue.StartToEnd -> Color.White
            SwipeToDismissBoxValue.EndToStart -> Color.White
        },
        label = "SwipeToDismissBackgroundColorAnimation"
    )
    // The icon sits on the side that the swiped content uncovers; for an end-to-start swipe that
    // is the end side.
    val alignment = when (direction) {
        SwipeToDismissBoxValue.StartToEnd -> Alignment.CenterStart
        SwipeToDismissBoxValue.EndToStart -> Alignment.CenterEnd
        SwipeToDismissBoxValue.Settled -> Alignment.Center
    }

    // The delete icon is shown only for an end-to-start drag; every other direction shows the done
    // icon.
    val icon = when (direction) {
        SwipeToDismissBoxValue.EndToStart -> Icons.Default.Delete
        SwipeToDismissBoxValue.StartToEnd -> Icons.Default.Done
        SwipeToDismissBoxValue.Settled -> Icons.Default.Done
    }

    // The icon grows from 75% to full size when the swipe crosses the threshold, and shrinks back
    // if the drag returns below it.
    val scale by animateFloatAsState(
        if (dismissState.targetValue == SwipeToDismissBoxValue.Settled) 0.75f else 1f, label = "SwipeToDismissIconScaleAnimation"
    )

    // The horizontal padding keeps the 40 dp icon 20 dp in from the edge of the row.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color)
            .padding(horizontal = 20.dp),
        contentAlignment = alignment
    ) {
        Icon(
            icon,
            contentDescription = "Delete Icon",
            modifier = Modifier
                .size(40.dp)
                .scale(scale),
            tint = iconColor
        )
    }
}
