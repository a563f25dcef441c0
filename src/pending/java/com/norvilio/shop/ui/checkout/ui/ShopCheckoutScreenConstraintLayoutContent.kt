/*
 * Builds the children of the checkout screen's ConstraintLayout. It creates four references, then
 * places the spacer marker, the form, the cart overlay, an optional error snackbar and an optional
 * progress bar. Each child gets one of the constraint objects in this package. Shared state flows
 * in through the constructor: the tracker, the composition-source ref and the start, end and
 * channel values. The start, end and channel values are handed on unchanged to
 * ShopCheckoutScreenConstraintLayoutEffect after each composition.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.norvilio.core.ProgressBarState
import com.norvilio.shop.R
import com.norvilio.shop.ui.buycard.components.CartOverlay
import com.norvilio.shop.ui.buycard.components.CartOverlayType
import com.norvilio.shop.ui.buycard.components.toCartOverlayData
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.channels.Channel

internal class ShopCheckoutScreenConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ShopCheckoutScreenEvents>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val screenState: ShopCheckoutScreenDataState,
    private val listState: LazyListState,
    private val openWebScreen: (String, Map<String, String?>) -> Unit,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only the first composition moves the source from Unknown to Content. Any other value is
        // left as it is.
        if (compositionSource.value == CompositionSource.Unknown)
            compositionSource.value = CompositionSource.Content
        // The scope is reset before createRefs, so each recomposition takes its references from a
        // fresh state.
        scope.reset()
        // Destructuring is positional, so the order of these four names decides which reference
        // each one gets.
        val (contentRef, cartOverlayRef, snackbarRef, contentEndIndicator) = scope.createRefs()
        // Empty marker that fills the space between the content and the top of the cart overlay
        Box(modifier = with(scope) {
            Modifier.constrainAs(contentEndIndicator, ShopCheckoutCartOverlayConstraints(cartOverlayRef))
        })
        CheckoutForm(
            modifier = with(scope) {
                // The form's height is bounded by the marker placed below it.
                Modifier.constrainAs(contentRef, ShopCheckoutContentConstraints(contentRef, contentEndIndicator))
            }
                .positionAwareImePadding(),
            state = screenState.checkoutFormData,
            lazyListState = listState,
            paddingValues = PaddingValues(
                    start = AlnoRioTheme.spacings.lg,
                    top = AlnoRioTheme.spacings.lg,
                    end = AlnoRioTheme.spacings.lg,
                    bottom = 24.dp),
            footerSpacerVisible = !screenState.cartData.hasPhysicalProducts(),
            openWebScreen = openWebScreen,
            onTriggerEvent = onTriggerEvent
        )
        CartOverlay(
            modifier = with(scope) {
                Modifier.constrainAs(cartOverlayRef, ShopCheckoutButtonConstraints)
            },
            cartOverlay = remember(screenState.cartData) { screenState.cartData.toCartOverlayData() },
            type = CartOverlayType.CHECKOUT,
            nextButtonText = stringResource(id = R.string.general_button_next),
            onNextClick = ShopCheckoutInitTransactionAction(onTriggerEvent)
        )
        // The snackbar and its dismiss timer exist in composition only while paymentInitError is
        // non-null.
        if (screenState.paymentInitError != null) {
            // The Unit key starts the timer once when this branch enters composition and does not
            // restart it on later recompositions. If the error clears before three seconds, the
            // branch leaves composition and the timer is cancelled.
            LaunchedEffect(key1 = Unit,
                block = ShopCheckoutPaymentInitFailedDismiss(onTriggerEvent))
            val context = LocalContext.current
            PaymentInitFailedSnackbar(
                modifier = with(scope) {
                    Modifier.constrainAs(snackbarRef, ShopCheckoutSnackbarConstraints(cartOverlayRef))
                },
                message = screenState.paymentInitError.resolve(context)
            )
        }
        // The progress indicator is composed only while the state is Loading.
        if (screenState.progressBarState is ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }
        // SideEffect runs after every successful composition, so the effect receives the current
        // scope, start, end and channel each time.
        SideEffect(effect = ShopCheckoutScreenConstraintLayoutEffect(scope, start, end, channel))
    }
}
