/*
 * Builds the renew-card screen inside a ConstraintLayout scope, then publishes the constraints it
 * produced. RenewCardContentLayout bundles the state one pass needs: composition tracking refs,
 * the constraint scope, the constraint set holders and channel, screen state, list state and
 * callbacks. Its invoke extension is the composable body. Each pass resets the scope, recreates
 * refs and emits children chosen by screen state flags. A SideEffect then clones the scope's
 * container into a RawConstraintSet, seeding both holders the first time and sending later sets
 * over the channel.
 */
package com.norvilio.shop.ui.renewcard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.foundation.lazy.LazyListState
import com.norvilio.core.ProgressBarState
import com.norvilio.shop.R
import com.norvilio.shop.ui.buycard.components.CartAdditionSuccessOverlay
import com.norvilio.shop.ui.buycard.components.CartOverlay
import com.norvilio.shop.ui.buycard.components.CartOverlayType
import com.norvilio.shop.ui.buycard.components.toCartOverlayData
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import androidx.constraintlayout.compose.RawConstraintSet

/**
 * Fields are read by invoke, and the overflow flag is also written back from callbacks and the
 * effect.
 */
private class RenewCardContentLayout(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val sets: MutableState<RawConstraintSet?>,
    val oldSets: MutableState<RawConstraintSet?>,
    val state: RenewCardScreenDataState,
    val listState: LazyListState,
    val onTriggerEvent: (RenewCardScreenEvents) -> Unit,
    val navigateShopSummary: () -> Unit,
    showOverflowSnackbarState: MutableState<Boolean>
) {
    /**
     * Delegating to the passed MutableState makes reads during composition subscribe to it, so
     * writes from onOverflow or the LaunchedEffect recompose this body.
     */
    var showOverflowSnackbar by showOverflowSnackbarState
}

@Composable
private fun RenewCardContentLayout.invoke() {
    // Assigned on every pass; because the value is always Unit, whether observers are notified
    // depends on the state's equality policy.
    contentTracker.value = Unit
    // Only an Unknown source is moved to Content; any other value is left unchanged.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clearing the previous pass's refs and constraints lets createRefs start fresh, so the
    // container cloned in the SideEffect holds only this pass's constraints.
    scope.reset()
    with(scope) {
        // All six refs are created on every pass, even when the composables using them are skipped
        // by the flags below.
        val (
            addressRef,
            cartRef,
            cardAddedOverlayRef,
            errorRef,
            overflowRewardsSnackbarRef,
            contentRef
        ) = createRefs()

        if (state.productsLoaded) {
            Box(
                modifier = Modifier.constrainAs(contentRef) {
                    top.linkTo(cartRef.top, 24.dp)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.matchParent
                    height = Dimension.fillToConstraints
                }
            )

            // The list is constrained through addressRef relative to the contentRef region, so its
            // height follows the cart overlay's position.
            LazyColumn(
                modifier = Modifier.constrainAs(
                    addressRef,
                    titleConstraints(addressRef, contentRef)
                ),
                state = listState,
                contentPadding = PaddingValues(
                    start = AlnoRioTheme.spacings.lg,
                    end = AlnoRioTheme.spacings.lg,
                    top = AlnoRioTheme.spacings.lg,
                    bottom = 24.dp
                )
            ) {
                // onOverflow only raises the shared flag; the block further down reads it to show
                // the snackbar.
                renewCardItems(
                    state = state,
                    onTriggerEvent = onTriggerEvent,
                    onOverflow = { showOverflowSnackbar = true }
                )
            }

            CartOverlay(
                modifier = Modifier.constrainAs(cartRef, cartOverlayConstraints),
                data = remember(state.cart) { state.cart.toCartOverlayData() },
                type = CartOverlayType.CART,
                actionButtonText = stringResource(R.string.renew_bottom_sheet_filled_button_add_to_cart),
                actionButtonOnClick = onTriggerEvent.addToCartAction()
            )
            if (state.showCartAdditionSuccessOverlay) {
                CartAdditionSuccessOverlay(
                    modifier = Modifier
                        .constrainAs(cardAddedOverlayRef, cartAdditionSuccessConstraints)
                        .clickable(onClick = onTriggerEvent.cartAdditionSuccessClick(navigateShopSummary)),
                    onClose = onTriggerEvent.cartAdditionSuccessDismiss()
                )
            }
            if (showOverflowSnackbar) {
                // Key Unit runs this once per entry into composition, clearing the flag after 3000 ms
                // so the snackbar is seen and a later overflow can raise it again.
                LaunchedEffect(key1 = Unit) {
                    delay(3000L)
                    showOverflowSnackbar = false
                }
                // The snackbar is positioned relative to cartRef, so it moves with the cart
                // overlay.
                OverflowSnackbar(
                    modifier = Modifier.constrainAs(overflowRewardsSnackbarRef, overflowSnackbarConstraints(cartRef))
                )
            }
        }
        // Checked independently of productsLoaded, so the error screen and the product content can
        // both render when both flags are set.
        if (state.productsLoadingError) {
            ErrorScreen(
                modifier = Modifier.constrainAs(errorRef, errorScreenConstraints),
                retryAction = retryAction(onTriggerEvent)
            )
        }
        // Any uiState other than None keeps the sheet composed; dismissal is reported through
        // sheetDismissAction rather than hiding it here.
        if (state.renewOtherDataState.uiState !is RenewOtherCardStateManager.UiState.None) {
            ModalBottomSheet(
                onDismissRequest = onTriggerEvent.sheetDismissAction(),
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = AlnoRioTheme.colorSystem.surface.primary,
                scrimColor = Color(0x66000000),
                dragHandle = { BottomSheetDefaults.DragHandle() }
            ) {
                RenewOtherCardSheetContent(
                    state = state.renewOtherDataState,
                    onClosePress = onTriggerEvent.renewOtherCardCloseClickAction(),
                    onSetBusinessType = onTriggerEvent.renewOtherSetBusinessTypeClickAction()
                ) { businessType, _ ->
                    FlowBusinessTypeFactory(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AlnoRioTheme.spacings.lg)
                            .padding(bottom = AlnoRioTheme.spacings.sm),
                        businessType = businessType,
                        isValid = state.renewOtherDataState.addForm.isValid,
                        onChange = onTriggerEvent.renewOtherOnChange(),
                        onConfirm = onTriggerEvent.renewOtherCardConfirmClickAction()
                    )
                }
            }
        }
        // The spinner has no constrainAs modifier, so no constraints are created for it.
        if (state.progressBarState is ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }
    }
    // Seeds both constraint sets on first composition, afterwards hands new sets to the layout
    SideEffect {
        // Cloning snapshots the container, so the next pass's reset does not alter a set already
        // stored or sent.
        val cs = RawConstraintSet(scope.containerObject.clone())
        // On the first pass both holders get the same set, so the old and new constraints start
        // out equal.
        if (sets.value == null || oldSets.value == null) {
            sets.value = cs
            oldSets.value = sets.value
        } else {
            // trySend returns without suspending, which suits the non-suspending SideEffect block.
            channel.trySend(cs)
        }
    }
}
