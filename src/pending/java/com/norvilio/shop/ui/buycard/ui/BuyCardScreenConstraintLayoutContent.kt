/*
 * Lays out the buy-card screen inside a ConstraintLayout scope and records each resulting
 * constraint set. When products are loaded it places a product list above a cart overlay, with an
 * optional success overlay and overflow snackbar driven by state flags; a spinner shows while
 * loading. After each successful composition a side effect clones the scope's container: the first
 * clone seeds start and end, later ones go to the channel. User actions are routed to
 * onTriggerEvent and the navigation lambdas.
 */
package com.norvilio.shop.ui.buycard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.norvilio.shop.ui.buycard.components.CartAdditionSuccessOverlay
import com.norvilio.shop.ui.buycard.components.CartOverlay
import com.norvilio.shop.ui.buycard.components.CartOverlayType
import com.norvilio.shop.ui.buycard.components.toCartOverlayData
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.channels.Channel

@Composable
internal fun BuyCardScreenConstraintLayoutContent(
  contentTracker: MutableState<Unit>,
  compositionSource: Ref<CompositionSource>,
  scope: ConstraintLayoutScope,
  channel: Channel<RawConstraintSet>,
  start: MutableState<RawConstraintSet?>,
  end: MutableState<RawConstraintSet?>,
  state: BuyCardScreenDataState,
  onTriggerEvent: (BuyCardScreenEvents) -> Unit,
  navigateBuyCardHints: (BuyCardArgFlowIn) -> Unit,
  navigateShopSummary: () -> Unit,
) {
  // Written on every composition of this content, so code observing contentTracker is notified
  // according to that state's equality policy.
  contentTracker.value = Unit
  // Only the first composition moves the source from Unknown to Content; any other value already
  // set is left alone.
  if (compositionSource.value == CompositionSource.Unknown) {
    compositionSource.value = CompositionSource.Content
  }
  with(scope) {
    // Clears what the scope recorded in the previous composition before new refs and constraints
    // are declared.
    reset()
    if (state.productsLoaded) {
      val (
        content,
        cartOverlay,
        successOverlay,
        snackbar,
        topReference
      ) = createRefs()
      // An empty Box stretched from 24dp above the cart overlay's top to the parent bottom; the
      // list's bottom links to its top, so the list ends 24dp above the overlay.
      Box(
        modifier = Modifier.constrainAs(topReference) {
          bottom.linkTo(parent.bottom)
          top.linkTo(cartOverlay.top, 24.dp)
          height = Dimension.fillToConstraints
          width = Dimension.matchParent
        }
      )
      LazyColumn(
        modifier = Modifier.constrainAs(content) {
          linkTo(
            top = content.bottom,
            bottom = topReference.top,
            bias = 0f
          )
          // Pinned to the parent top; with fillToConstraints the list's height spans down to
          // topReference.
          top.linkTo(parent.top)
          height = Dimension.fillToConstraints
          width = Dimension.matchParent
        },
        contentPadding = PaddingValues(
          start = AlnoRioTheme.spacings.lg,
          top = AlnoRioTheme.spacings.lg,
          end = AlnoRioTheme.spacings.lg,
          bottom = 24.dp
        ),
        content = BuyCardScreenLazyContent(
          state = state,
          onTriggerEvent = onTriggerEvent,
          navigateBuyCardHints = navigateBuyCardHints
        )
      )
      // The price data is recomputed only when state.cart changes, not on every recomposition.
      CartOverlay(
        modifier = Modifier.constrainAs(
          ref = cartOverlay,
          constrainBlock = BuyCardScreenCartOverlayConstraints
        ),
        cartPrice = remember(state.cart) { state.cart.toCartOverlayData() },
        cartOverlayType = CartOverlayType.CART,
        buttonLabelText = stringResource(R.string.shop_bottom_sheet_filled_button_add_to_cart),
        onButtonClick = BuyCardScreenAddToCart(onTriggerEvent)
      )
      // While shown, a click anywhere on the overlay runs the summary handler; the close button
      // only dismisses it.
      if (state.showCartAdditionSuccessOverlay) {
        CartAdditionSuccessOverlay(
          modifier = Modifier
            .constrainAs(
              ref = successOverlay,
              constrainBlock = BuyCardScreenSuccessOverlayConstraints
            )
            .clickable(
              onClick = BuyCardScreenSummaryClick(
                onTriggerEvent = onTriggerEvent,
                navigateShopSummary = navigateShopSummary
              )
            ),
          onCloseButtonClick = BuyCardScreenSuccessDismiss(
            onTriggerEvent = onTriggerEvent
          )
        )
      }
      if (state.showOverflowSnackbar) {
        // With a Unit key the effect starts once when the snackbar branch enters composition and
        // is cancelled when showOverflowSnackbar turns false.
        LaunchedEffect(
          key1 = Unit,
          block = BuyCardScreenOverflowEffect(
            onTriggerEvent = onTriggerEvent
          )
        )
        OverflowSnackbar(
          modifier = Modifier.constrainAs(snackbar) {
            // Sits directly on top of the cart overlay, full width, at its natural height.
            bottom.linkTo(cartOverlay.top)
            height = Dimension.wrapContent
            width = Dimension.matchParent
          }
        )
      }
    }
  }
  // Drawn outside the scope, so it shows whether or not products are loaded.
  if (state.progressBarState is ProgressBarState.Loading) {
    CircularIndeterminateProgressBar()
  }
  // Stores the first constraint set as start/end; later ones are sent to the channel
  val block: () -> Unit = remember(scope, channel) {
    block@ {
      // Cloned so later changes to the scope's container do not alter a set already stored or
      // sent.
      val set = RawConstraintSet(scope.containerObject.clone())
      // If either slot is still null, both get the same set and nothing is sent.
      if (start.value == null || end.value == null) {
        start.value = set
        end.value = start.value
        return@block
      }
      // trySend does not suspend; if the channel is full or closed the set is dropped.
      channel.trySend(set)
    }
  }
  // SideEffect runs after each successful composition, so the snapshot holds the constraints
  // declared above.
  SideEffect(block)
}
