/*
 * Renders the shopping cart screen with Jetpack Compose. CartScreen collects the view model's
 * screen state and one-time events, asks the view model to refresh the cart, and passes the state
 * to CartItemsList inside a Scaffold. CartItemsList shows a placeholder when the cart holds no
 * items, coupons or cards. Otherwise it splits the cart items by type into three row groups above
 * a summary pinned to the bottom. Each row is wrapped in SwipeToDismissItem, whose end-to-start
 * swipe reaches viewModel.removeItem, and SwipeDeleteBackground paints behind the row from that
 * same swipe state.
 */
package app.cart2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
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
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.items.Cart
import app.detail.CartTitleContent
import app.theme.AppTheme
import app.items.BuyGiftcardItem
import app.items.BuyNewCard
import app.items.ExtendCard

@Composable
fun EmptyCartContent(modifier: Modifier, onButtonClick: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // FillWidth with 70% of the width makes the image height follow its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.cart_empty),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(0.7f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))
        Text(
            text = stringResource(id = R.string.cart_empty_label_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.paddingHorizontal),
            color = AppTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.medium.style,
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))
        // Inside CartItemsList this button runs that list's onBackClick, which CartScreen supplies
        // as onRemove.
        FormButton(Modifier, stringResource(id = R.string.cart_empty_button_title)) {
            onButtonClick()
        }
    }
}

/**
 * The four callbacks reach the screen in different ways: onBackClick and onContinue run only in
 * response to view model events, onBackClicked is the top bar's back action, and onRemove becomes
 * the action of the empty-cart button and of the summary.
 */
@Composable
fun CartScreen(
    viewModel: ShopSummaryViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onContinue: () -> Unit,
    onRemove: () -> Unit,
    onBackClicked: () -> Unit,
) {
    val uiState by viewModel.screenState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val eventScope = rememberCoroutineScope()
    val scrollScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Handle one-time events
    val currentOnBackClick = rememberUpdatedState(onBackClick)
    // rememberUpdatedState lets the long-lived event collector below always call the newest
    // lambdas passed to CartScreen without restarting the collection when the caller recomposes
    // with new ones.
    val currentOnContinue = rememberUpdatedState(onContinue)
    // remember(viewModel) builds the event flow once per view model, so recomposition does not
    // create a new collector. collectAsStateWithLifecycle is used only to collect it while the
    // lifecycle is at least STARTED; its state value is ignored, and each event is handled as a
    // side effect in onEach. Scrolling and the snackbar run in launched coroutines so onEach never
    // suspends while they run, and those coroutines are cancelled when CartScreen leaves
    // composition.
    remember(viewModel) { viewModel.events.onEach { event ->
        when (event) {
            is CartEvent.NavigateBack -> currentOnBackClick.value()
            is CartEvent.Continue -> currentOnContinue.value()
            is CartEvent.ScrollToTop -> scrollScope.launch { listState.animateScrollToItem(0) }
            is CartEvent.ShowMessage -> eventScope.launch {
                // The message resource is resolved with the current context when the event
                // arrives.
                snackbarHostState.showSnackbar(context.getString(event.messageRes))
            }
            else -> Unit
        }
    } }.collectAsStateWithLifecycle(initialValue = null)

    // Keyed on Unit, this runs refreshCart once each time CartScreen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.refreshCart()
    }

    // systemBarsPadding keeps the screen clear of the system bars, and the Scaffold's inner
    // padding is passed on so the list is not drawn under the top bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            CartTitleContent(uiState) { onBackClicked() }
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        content = { padding ->
            CartItemsList(
                modifier = Modifier.padding(padding),
                cartState = uiState,
                listScroller = listState,
                onSwipeDelete = { id -> viewModel.removeItem(id) },
                onBackClick = onRemove
            )
        },
    )
}

/**
 * listScroller defaults to a state owned by this list; CartScreen passes its own so that a
 * ScrollToTop event can scroll this list.
 */
@Composable
fun CartItemsList(
    modifier: Modifier,
    cartState: ShopSummaryState,
    listScroller: LazyListState = rememberLazyListState(),
    onSwipeDelete: (id: Int) -> Unit = {},
    onBackClick: () -> Unit = {}
) {

    val cartData = cartState.cartData
    // The empty view appears only when all three collections are empty. For example, no cart items
    // but one coupon takes the else branch, where the LazyColumn has no rows because it lists only
    // cart items, and only the summary shows.
    if (cartData.cartItems.isEmpty() && cartData.coupons.isEmpty() && cartData.cards.isEmpty()) {
        EmptyCartContent(
            modifier = modifier.background(AppTheme.colors.background.primary),
            onButtonClick = onBackClick
        )
    } else {
        // remember(cartData) recomputes the groups only when cartData changes. filterIsInstance
        // keeps list order and drops cart items of any other type, so those are not shown.
        val buyNewCards = remember(cartData) { cartData.cartItems.filterIsInstance<BuyNewCard>() }
        val extendCards = remember(cartData) {
            // Only extend cards are re-sorted, using Cart.SortComparator; the other two groups
            // keep the order of cartItems.
            cartData.cartItems.filterIsInstance<ExtendCard>().sortedWith(Cart.SortComparator)
        }
        val giftcards = remember(cartData) { cartData.cartItems.filterIsInstance<BuyGiftcardItem>() }
        ConstraintLayout(
            modifier = modifier.background(AppTheme.colors.background.primary)
        ) {
            // The list stretches from the top down to the summary's top with fillToConstraints,
            // and the summary is pinned to the bottom, so the rows scroll while the summary stays
            // visible.
            val (itemsList, summary) = createRefs()
            LazyColumn(
                modifier = Modifier.constrainAs(itemsList) {
                    top.linkTo(parent.top)
                    bottom.linkTo(summary.top)
                    height = Dimension.fillToConstraints
                },
                state = listScroller
            ) {
                // Each group's rows report their own cart.id, so a swipe removes exactly that
                // entry through onSwipeDelete.
                items(buyNewCards) { cart ->
                    SwipeToDismissItem(
                        modifier = Modifier,
                        onSwipeDelete = { onSwipeDelete(cart.id) }
                    ) {
                        CardEntryRow(
                            cart = cart
                        )
                    }
                }

                items(extendCards) { cart ->
                    SwipeToDismissItem(
                        modifier = Modifier,
                        onSwipeDelete = { onSwipeDelete(cart.id) }
                    ) {
                        CardEntryRow(
                            cart = cart
                        )
                    }
                }

                items(giftcards) { cart ->
                    SwipeToDismissItem(
                        modifier = Modifier,
                        onSwipeDelete = { onSwipeDelete(cart.id) }
                    ) {
                        CardEntryRow(
                            cart = cart
                        )
                    }
                }

            }
            // The summary receives the whole screen state and the same onBackClick as the empty
            // view.
            CartSummary(
                cartState = cartState,
                onBackClick = onBackClick,
                modifier = Modifier.constrainAs(summary) {
                    bottom.linkTo(parent.bottom)
                }
            )
        }
    }
}

/**
 * Only end-to-start dismissal is enabled, so a swipe toward the start edge is the only gesture
 * that removes a row.
 */
@Composable
fun SwipeToDismissItem(
    modifier: Modifier,
    onSwipeDelete: () -> Unit,
    content: @Composable () -> Unit
) {
    // confirmValueChange calls onSwipeDelete as soon as the box tries to settle at EndToStart and
    // accepts only that value. positionalThreshold sets dismissal at a quarter of the swipe
    // distance; for a 400 px row that is 100 px.
    val swipeState = rememberSwipeToDismissBoxState(
        confirmValueChange = {
            if (it == SwipeToDismissBoxValue.EndToStart) onSwipeDelete()
            it == SwipeToDismissBoxValue.EndToStart
        },
        positionalThreshold = { totalDistance -> totalDistance * 0.25f }
    )
    SwipeToDismissBox(
        state = swipeState,
        backgroundContent = {
            SwipeDeleteBackground(dismissState = swipeState)
        },
        modifier = modifier,
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
        gesturesEnabled = true,
        content = { content() }
    )
}

@Composable
fun SwipeDeleteBackground(dismissState: SwipeToDismissBoxState) {
    // dismissDirection is the direction of the swipe in progress, and Settled when the row is at
    // rest.
    val direction = dismissState.dismissDirection
    // The background is red once a release would delete. It is light gray while an end-to-start
    // swipe is still under the threshold, and cyan when nothing is swiping. Green belongs to
    // StartToEnd, which SwipeToDismissItem disables.
    val color by animateColorAsState(
        when (dismissState.targetValue) {
            SwipeToDismissBoxValue.EndToStart -> Color.Red
            SwipeToDismissBoxValue.Settled -> when (direction) {
                SwipeToDismissBoxValue.EndToStart -> Color.LightGray
                else -> Color.Cyan
            }
            SwipeToDismissBoxValue.StartToEnd -> Color.Green
        },
        label = "SwipeToDismissBackgroundColorAnimation"
    )
    // The icon turns white over the red or green backgrounds and stays black while the row is
    // settled.
    val iconColor by animateColorAsState(
        when (dismissState.targetValue) {
            SwipeToDismissBoxValue.EndToStart -> Color.White
            SwipeToDismissBoxValue.Settled -> Color.Black
            SwipeToDismissBoxValue.StartToEnd -> Color.White
        },
        label = "SwipeToDismissBackgroundColorAnimation"
    )
    // The icon sits on the edge the swipe uncovers: an end-to-start swipe reveals the end side, so
    // it aligns CenterEnd.
    val alignment = when (direction) {
        SwipeToDismissBoxValue.EndToStart -> Alignment.CenterEnd
        SwipeToDismissBoxValue.StartToEnd -> Alignment.CenterStart
        else -> Alignment.Center
    }
    // The filled icon appears only during an end-to-start swipe; every other case uses the
    // outlined one.
    val icon = when (direction) {
        SwipeToDismissBoxValue.EndToStart -> Icons.Filled.Delete
        SwipeToDismissBoxValue.StartToEnd -> Icons.Outlined.Delete
        else -> Icons.Outlined.Delete
    }
    // The icon grows to full size once the swipe is past the dismiss threshold
    val scale by animateFloatAsState(
        if (dismissState.targetValue == SwipeToDismissBoxValue.Settled) 0.75f else 1f,
        label = "SwipeToDismissIconScaleAnimation"
    )

    // The box fills the row's area behind the content, and the 20 dp horizontal padding keeps the
    // icon off the edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color)
            .padding(horizontal = 20.dp),
        contentAlignment = alignment
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "Delete Icon",
            modifier = Modifier
                .size(40.dp)
                .scale(scale),
            tint = iconColor
        )
    }
}
