/*
 * Composes the cart summary inside a ConstraintLayout scope: a scrolling list of new buys and
 * renewals above a checkout overlay pinned to the bottom, plus a spinner while loading. An empty
 * anchor box sits on the overlay, and the list ends at that box, so the list's bottom follows the
 * overlay's top. After each successful composition the container's constraint set is captured and
 * either seeds the shared start and end states or goes through the channel.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet

import com.norvilio.core.ProgressBarState
import com.norvilio.shop.R
import com.norvilio.shop.ui.buycard.components.CartOverlay
import com.norvilio.shop.ui.buycard.components.CartOverlayType
import com.norvilio.shop.ui.buycard.components.toCartOverlayData
import com.norvilio.shop.ui.checkout.ui.positionAwareImePadding
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.theme.AlnoRioTheme

import kotlinx.coroutines.channels.Channel

@Composable
private fun ShopSummaryConstraintContent(
    contentTracker: MutableState<Unit>,
    contentSource: Ref<CompositionSource>,
    constraintContainer: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    constraintStart: MutableState<RawConstraintSet?>,
    constraintEnd: MutableState<RawConstraintSet?>,
    listState: LazyListState,
    newbuys: List<Item>,
    onTriggerEvent: (ShopSummaryScreenEvents) -> Unit,
    renews: List<Item>,
    state: ShopSummaryScreenDataState,
    navigateToShopOverview: () -> Unit
) {
    contentTracker.value = Unit

    // Only an Unknown source is switched to Content; any other value already set is left alone.
    if (contentSource.value == CompositionSource.Unknown) {
        contentSource.value = CompositionSource.Content
    }

    // Resetting before createRefs makes each composition build the three references and their
    // constraints afresh.
    constraintContainer.reset()
    val (shopContent, cartCardContainer, bottomEnd) = constraintContainer.createRefs()

    // Empty box whose bottom is linked to the overlay's top; the list links its bottom to this
    // box's top rather than to the overlay directly.
    Box(
        modifier = with(constraintContainer) {
            Modifier
                .constrainAs(bottomEnd) {
                    bottom.linkTo(cartCardContainer.top)
                }
        }
    )
    LazyColumn(
        modifier = with(constraintContainer) {
            Modifier
                .constrainAs(shopContent) {
                    top.linkTo(parent.top)
                    bottom.linkTo(bottomEnd.top)
                    // fillToConstraints stretches the list across exactly the space from the
                    // parent top to the anchor, so a taller overlay leaves a shorter list.
                    height = Dimension.fillToConstraints
                }
                .positionAwareImePadding()
        },
        state = listState,
        contentPadding = PaddingValues(
            start = AlnoRioTheme.spacings.lg,
            top = AlnoRioTheme.spacings.lg,
            end = AlnoRioTheme.spacings.lg,
            bottom = 24.dp,
        ),
        content = shopSummaryItems(
            newbuys = newbuys,
            renews = renews,
            state = state,
            onTriggerEvent = onTriggerEvent,
            navigateToShopOverview = navigateToShopOverview
        )
    )

    // Keyed on cartData, the conversion reruns only when the cart data stops being equal to the
    // previous value.
    val cartOverlayData =
        remember(state.cartData) { state.cartData.toCartOverlayData() }
    CartOverlay(
        modifier = with(constraintContainer) {
            Modifier
                .constrainAs(cartCardContainer) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
        },
        cartData = cartOverlayData,
        cartType = CartOverlayType.CHECKOUT,
        buttonTitle = stringResource(R.string.cart_bottom_sheet_button_title),
        onCheckoutClick = checkoutAction(onTriggerEvent)
    )
    // Composed only while the progress state is Loading, and given no constrainAs modifier.
    if (state.progressBarState is ProgressBarState.Loading) {
        CircularIndeterminateProgressBar()
    }
    SideEffect {
        // The first constraint set initialises both states; later ones are sent for animation
        val newConstraintSet = RawConstraintSet(constraintContainer.containerObject.clone())
        // While either state is still null, both receive the same set, so start and end begin
        // equal.
        if (constraintStart.value == null || constraintEnd.value == null) {
            constraintStart.value = newConstraintSet
            constraintEnd.value = constraintStart.value
        } else {
            // trySend never suspends; if the channel cannot take the set now, the failed result is
            // ignored and the set is dropped.
            channel.trySend(newConstraintSet)
        }
    }
}
