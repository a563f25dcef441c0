/*
 * Renders one of two bottom sheets inside a ConstraintLayout scope, chosen by an integer kind that
 * the public constructor fixes: 0 for a BuyGiftScreenState, 1 for a RenewCardScreenDataState. Each
 * path creates refs, anchors a divider to the cart button, places a list between refs, then adds a
 * cart summary button, an optional close button and a timed hint. The renew path also adds an info
 * button and an error sheet. Both paths end with a loading overlay. User events reach onAction
 * through callback objects built with integer codes.
 */
package app.voucher

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.actions.ActionForwarder
import app.cart.ConstraintBlock
import app.cart.HideOverlayAfterDelay
import app.cart.RenewAddedHint
import app.cart.RenewCardScreenDataState
import app.cart.RenewInfoButton
import app.content.LoadingState
import app.selmenix.ui.CartBottomSheet
import app.selmenix.ui.CloseButton
import app.selmenix.ui.buildCartSummary
import app.elements.SectionDivider
import app.elements.SheetPadding
import app.errors.ErrorSheet
import app.errorstate.NoErrorContent
import app.giftcart.AddToCartClick
import app.lists.SheetList
import app.loading.LoadingOverlay
import app.sheet.ActionCallback
import app.sheet.ActionThenCallback
import app.sheet.BetweenRefsConstraint
import app.sheet.RefConstraint
import app.sheet.SheetListContent
import app.theme.LocalSpacing
import app.ui.lazy.BoundsOwner
import app.util.toItemList
import app.validation.CartSummary
import app.validation.CartSummaryItem
import app.validation.CartSummaryKind
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.delay

/**
 * The primary constructor is private. content and extra are typed loosely, so kind must match
 * them: 0 goes with a BuyGiftScreenState and a Function1 extra, 1 with a RenewCardScreenDataState
 * and a MutableState<Boolean> extra.
 */
class BottomSheetContent private constructor(
    private val kind: Int,
    private val visibleState: MutableState<Unit>,
    private val constraintScope: ConstraintLayoutScope,
    private val onClose: Function0<Unit>,
    private val content: Any,
    private val style: BoundsOwner,
    private val onAction: Function1<Any?, Unit>,
    private val extra: Any,
    private val onCancel: Function0<Unit>,
) {

    /**
     * Voucher variant with kind 0; here extra is an item callback and comes before onCancel.
     */
    constructor(
        visibleState: MutableState<Unit>,
        constraintScope: ConstraintLayoutScope,
        onClose: Function0<Unit>,
        content: BuyGiftScreenState,
        style: BoundsOwner,
        onAction: Function1<Any?, Unit>,
        extra: Function1<Any?, Unit>,
        onCancel: Function0<Unit>,
    ) : this(0, visibleState, constraintScope, onClose, content, style, onAction, extra, onCancel)

    /**
     * Renew variant with kind 1; here onCancel comes before extra, which is the hint visibility
     * state.
     */
    constructor(
        visibleState: MutableState<Unit>,
        constraintScope: ConstraintLayoutScope,
        onClose: Function0<Unit>,
        content: RenewCardScreenDataState,
        style: BoundsOwner,
        onAction: Function1<Any?, Unit>,
        onCancel: Function0<Unit>,
        extra: MutableState<Boolean>,
    ) : this(1, visibleState, constraintScope, onClose, content, style, onAction, extra, onCancel)

    @Composable
    fun invoke() {
        // Writes visibleState on every composition of invoke. Resetting the scope clears earlier
        // references, so the createRefs calls below start from an empty scope.
        visibleState.value = Unit
        constraintScope.reset()

        // Any kind other than 0 takes the renew path.
        if (kind == 0) {
            voucherContent()
        } else {
            renewContent()
        }
    }

    @Composable
    private fun voucherContent() {
        // This cast holds only because kind 0 is set together with a BuyGiftScreenState.
        val state = content as BuyGiftScreenState
        if (state.isSheetVisible) {
            with(constraintScope) {
                // Five refs are created, but hint and closeButton get constraints only when their
                // flags are set.
                val (list, button, closeButton, hint, divider) = createRefs()

                SectionDivider(Modifier.constrainAs(divider, RefConstraint(button, 8)))

                val listModifier = Modifier.constrainAs(list, BetweenRefsConstraint(list, divider, 3))
                val topPadding = LocalSpacing.current.sheetPadding
                val startPadding = LocalSpacing.current.sheetPadding
                val endPadding = LocalSpacing.current.sheetPadding
                // One spacing value serves as start, top and end padding.
                val padding = SheetPadding(startPadding, topPadding, endPadding)
                @Suppress("UNCHECKED_CAST")
                val itemAction = extra as Function1<Any?, Unit>
                SheetList(
                    listModifier,
                    style,
                    padding,
                    content = SheetListContent(state, onAction, itemAction, 1),
                )

                val cartItems = state.cartItems
                // The summary is rebuilt only when cartItems changes, not on every recomposition.
                val summary = remember(cartItems) { buildCartSummary(cartItems) }

                // Both labels are resolved on every composition, so the remembered choice below
                // only picks between them.
                val nextLabel = stringResource(R.string.general_button_next)
                val addToCartLabel = stringResource(R.string.voucher_bottom_sheet_filled_button_add_to_cart)
                val showAddToCart = state.showAddToCart
                // Keyed only on the flag: the label switches between "next" and "add to cart"
                val label = remember(showAddToCart) { if (showAddToCart) addToCartLabel else nextLabel }

                val buttonModifier = Modifier.constrainAs(button, WrapContentConstraint.HORIZONTAL)
                // The button is enabled when add-to-cart is shown or the summary has items. For
                // example, showAddToCart false with an empty cart disables it.
                CartBottomSheet(
                    buttonModifier,
                    summary,
                    CartSummaryKind.CART,
                    label = label,
                    onClick = AddToCartClick(state, onAction),
                    enabled = showAddToCart || !summary.items.isEmpty(),
                )

                if (state.showCloseButton) {
                    // The clickable area uses ActionThenCallback with code 1 and also holds
                    // onCancel. The CloseButton's own callback is ActionCallback with code 2 and
                    // holds only onAction.
                    val closeModifier = Modifier
                        .constrainAs(closeButton, WrapContentConstraint.VERTICAL)
                        .clickable(onClick = ActionThenCallback(1, onAction, onCancel))
                    CloseButton(closeModifier, ActionCallback(2, onAction))
                }

                if (state.showAddedHint) {
                    // The effect is keyed on Unit, so it starts when the hint enters composition
                    // and does not restart while the hint stays shown. After 3000 ms it sends
                    // VoucherHintTimeout, and leaving composition earlier cancels it.
                    LaunchedEffect(Unit) {
                        delay(3000L)
                        onAction(VoucherHintTimeout)
                    }
                    VoucherAddedHint(Modifier.constrainAs(hint, RefConstraint(button, 9)))
                }
            }
        }

        // This check sits outside the isSheetVisible block, so the overlay can appear while the
        // sheet is hidden.
        if (state.dataState is LoadingState) {
            LoadingOverlay()
        }
    }

    @Composable
    private fun renewContent() {
        with(constraintScope) {
            // Creates six refs; unlike the voucher path, this includes one for the info button.
            val (list, button, closeButton, infoButton, hint, divider) = createRefs()

            val state = content as RenewCardScreenDataState
            if (state.isSheetVisible) {
                SectionDivider(Modifier.constrainAs(divider, RefConstraint(button, 16)))

                val listModifier = Modifier.constrainAs(list, BetweenRefsConstraint(list, divider, 8))
                val topPadding = LocalSpacing.current.sheetPadding
                val startPadding = LocalSpacing.current.sheetPadding
                val endPadding = LocalSpacing.current.sheetPadding
                val padding = SheetPadding(startPadding, topPadding, endPadding)
                @Suppress("UNCHECKED_CAST")
                val hintVisible = extra as MutableState<Boolean>
                SheetList(
                    listModifier,
                    style,
                    padding,
                    content = SheetListContent(state, onAction, hintVisible, 2),
                )

                val items = state.items
                // Builds one summary entry per item, with 1 as the first argument. A null product
                // gives an empty name and price 0.0: two items, one without a product, yield
                // entries (name, price) and ("", 0.0).
                val summary = remember(items) {
                    val summaryItems = ArrayList<CartSummaryItem>()
                    for (item in items) {
                        val product = item.product
                        val name = product?.name ?: ""
                        val price = if (product != null) product.price else 0.0
                        summaryItems.add(CartSummaryItem(1, name, price))
                    }
                    CartSummary(summaryItems.toItemList())
                }

                val buttonModifier = Modifier.constrainAs(button, ConstraintBlock.cartButton)
                val label = stringResource(R.string.renew_bottom_sheet_filled_button_add_to_cart)
                // No enabled argument is passed here, unlike the voucher button.
                CartBottomSheet(
                    buttonModifier,
                    summary,
                    CartSummaryKind.CART,
                    label = label,
                    onClick = ActionCallback(14, onAction),
                )

                if (state.showCloseButton) {
                    val closeModifier = Modifier
                        .constrainAs(closeButton, ConstraintBlock.closeButton)
                        .clickable(onClick = ActionThenCallback(2, onAction, onCancel))
                    CloseButton(closeModifier, ActionCallback(15, onAction))
                }

                if (hintVisible.value) {
                    // Keyed on Unit, so the effect runs once per appearance of the hint and is
                    // handed the same hintVisible state.
                    LaunchedEffect(Unit, HideOverlayAfterDelay(hintVisible, null))
                    RenewAddedHint(Modifier.constrainAs(hint, RefConstraint(button, 17)))
                }
            }

            // The info button, error sheet and loading overlay are handled outside the
            // isSheetVisible check, so they can appear without the sheet.
            if (state.showInfoButton) {
                RenewInfoButton(
                    Modifier.constrainAs(infoButton, ConstraintBlock.infoButton),
                    ActionCallback(7, onAction),
                )
            }

            val errorState = state.errorState
            // Any error content other than NoErrorContent shows the sheet, wired with two
            // forwarders (codes 3 and 4) and three callbacks (codes 8 to 10).
            if (errorState.content !is NoErrorContent) {
                ErrorSheet(
                    errorState,
                    ActionForwarder(3, onAction),
                    ActionForwarder(4, onAction),
                    ActionCallback(8, onAction),
                    ActionCallback(9, onAction),
                    ActionCallback(10, onAction),
                )
            }

            if (state.dataState is LoadingState) {
                LoadingOverlay()
            }
        }
    }
}
