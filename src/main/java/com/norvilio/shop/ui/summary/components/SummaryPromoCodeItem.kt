/*
 * Renders the promo-code card of the cart summary and a bottom sheet for choosing which cart item
 * a code applies to. Every user action becomes a ShopSummaryScreenEvents value passed to onEvent.
 * The open flag, the typed code, the applied codes and the sheet selection are read only from
 * parameters, so they change on screen only when the caller passes new state back.
 * SummaryPromoCodeItem builds the collapsible header, the input row and the AppliedPromoCodeItem
 * rows. Whenever a PromoSelectionState is present, it also shows PromoSelectionSheet, which lays
 * out PromoSelectionItem rows through PromoSelectionSheetContent.
 */
package com.norvilio.shop.ui.summary.components

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.shop.R
import com.norvilio.shop.domain.CouponApplicationItem
import com.norvilio.shop.domain.PromoCode
import com.norvilio.shop.domain.PromoCodeVisualTransformer
import com.norvilio.shop.domain.PromoDataState
import com.norvilio.shop.domain.PromoSelectionState
import com.norvilio.shop.ui.summary.ui.ShopSummaryScreenEvents
import com.norvilio.shop.utils.Cart
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.disabledDarkGrey as noeDarkGrey
import com.norvilio.ui_core.theme.noeWhite

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

/**
 * Stateless entry point: map holds the codes already applied, each paired with the coupon whose
 * title is shown, and defaults to empty. promoSelectionState is null when no sheet should be
 * shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SummaryPromoCodeItem(
    modifier: Modifier = Modifier,
    map: ImmutableMap<PromoCode, CouponApplicationItem> = persistentMapOf(),
    promoDataState: PromoDataState,
    promoSelectionState: PromoSelectionState?,
    onEvent: (ShopSummaryScreenEvents) -> Unit = {}
) {
    // The whole card is clickable only while collapsed, so its click always sends
    // SetPromoOpenState(true). Once open, the arrow icon is the only control that collapses it,
    // and taps elsewhere on the card do nothing.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(noeWhite, RoundedCornerShape(4.dp))
            .clickable(
                enabled = !promoDataState.promoOpen,
                onClick = { onEvent(ShopSummaryScreenEvents.SetPromoOpenState(!promoDataState.promoOpen)) }
            )
            .padding(AlnoRioTheme.spacings.lg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.cart_promo_code_label_add),
                modifier = Modifier.weight(1f),
                style = AlnoRioTheme.typography.headlines.graebenbach.h4
            )
            // Springs the arrow between 0 and 180 degrees, so it points up while open and down
            // while closed, and it animates whenever promoOpen flips.
            val rotationAngle by animateFloatAsState(
                targetValue = if (promoDataState.promoOpen) 180f else 0f,
                animationSpec = spring(
                    stiffness = Spring.StiffnessMediumLow
                ),
                label = "PromoExpandArrowRotationAngleAnimation",
            )
            // Clipping to a circle before adding clickable keeps the press feedback round. The
            // click handler is attached only while open, because the card's own click covers the
            // closed case and two handlers would both fire.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_drop_down),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .rotate(rotationAngle)
                    .clip(CircleShape)
                    .then(
                        if (promoDataState.promoOpen) {
                            // Here promoOpen is true, so this always sends
                            // SetPromoOpenState(false).
                            Modifier.clickable(
                                onClick = { onEvent(ShopSummaryScreenEvents.SetPromoOpenState(!promoDataState.promoOpen)) }
                            )
                        } else {
                            Modifier
                        }
                    ),
                tint = AlnoRioTheme.colorSystem.buttons.primary
            )
        }

        // The input row and the applied-codes list exist only while expanded, so collapsing
        // removes them from composition entirely.
        if (promoDataState.promoOpen) {
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val localFocusManager = LocalFocusManager.current
                // Controlled field: it shows promoDataState.promoCode.code and only reports edits
                // through UpdatePromoCode. A keystroke is visible only after the caller stores it.
                // Keyboard Done follows the same path as the search button: clear focus, then send
                // AddPromoCode with the code currently held in state.
                AlnoRioTextField(
                    value = promoDataState.promoCode.code,
                    onValueChange = { onEvent(ShopSummaryScreenEvents.UpdatePromoCode(it)) },
                    modifier = Modifier.weight(1f),
                    label = {
                        Text(stringResource(R.string.cart_promo_code_text_field_placeholder))
                    },
                    visualTransformation = PromoCodeVisualTransformer(),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            localFocusManager.clearFocus()
                            onEvent(
                                ShopSummaryScreenEvents.AddPromoCode(promoDataState.promoCode)
                            )
                        }
                    ),
                    singleLine = true,
                )

                Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))

                // The button stays disabled until promoDataState.isPromoValid is true.
                PrimaryButtonSmall(
                    title = stringResource(R.string.cart_promo_code_button_search),
                    enabled = promoDataState.isPromoValid,
                    onClick = {
                        localFocusManager.clearFocus()
                        onEvent(
                            ShopSummaryScreenEvents.AddPromoCode(promoDataState.promoCode)
                        )
                    }
                )
            }

            // Skips the extra spacer and column when no code has been applied, so an empty map
            // adds no blank gap under the input row.
            if (map.isNotEmpty()) {
                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.lg),
                    horizontalAlignment = Alignment.Start
                ) {
                    // One row per applied code, in the map's iteration order. Deleting sends
                    // RemovePromoCode with that entry's key, and the row disappears only once the
                    // caller drops it from the map.
                    map.entries.forEach { (code, couponItem) ->
                        AppliedPromoCodeItem(
                            modifier = Modifier.fillMaxWidth(),
                            code = code,
                            title = couponItem.coupon.title,
                            onDeleteClicked = {
                                onEvent(ShopSummaryScreenEvents.RemovePromoCode(code))
                            }
                        )
                    }
                }
            }
        }
    }

    // Remembered in this scope rather than inside the let below, so it is created on every
    // composition whether or not a sheet is shown. skipPartiallyExpanded makes the sheet open
    // straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet stays composed for as long as promoSelectionState is non-null. Dismissing it only
    // sends OnClosePomoSelection, so it goes away only once the caller passes null. Choosing an
    // item and confirming are likewise just forwarded as events.
    promoSelectionState?.let { state ->
        PromoSelectionSheet(
            state = state,
            sheetState = sheetState,
            onSelectionChanged = { selection ->
                onEvent(ShopSummaryScreenEvents.ChangePromoSelectedItem(selection))
            },
            applyPromoCode = { onEvent(ShopSummaryScreenEvents.ApplyPromoCodeSelection) },
            onDismissRequest = { onEvent(ShopSummaryScreenEvents.OnClosePomoSelection) }
        )
    }
}

/**
 * Shows one applied code: the coupon title on top, then the formatted code beside a delete icon.
 */
@Composable
fun AppliedPromoCodeItem(
    modifier: Modifier,
    code: PromoCode,
    title: String,
    onDeleteClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = AlnoRioTheme.typography.body.base.regular
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xs))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the tinted code label fill the width left over after the icon and
            // spacer. Background is applied before padding so the tint covers the padded area.
            Text(
                text = code.formatted(),
                modifier = Modifier
                    .weight(1f)
                    .background(
                        color = AlnoRioTheme.colorSystem.surface.accentBlueE,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(
                        horizontal = AlnoRioTheme.spacings.sm,
                        vertical = AlnoRioTheme.spacings.xs
                    ),
                style = AlnoRioTheme.typography.body.base.regular
            )
            Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
            // Gives each row its own remembered interaction source, with a bounded ripple for
            // press feedback limited to the icon.
            Icon(
                painter = painterResource(R.drawable.ic_delete),
                contentDescription = "Remove PromoCode Button",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onClick = onDeleteClicked
                    ),
                tint = AlnoRioTheme.colorSystem.buttons.primary
            )
        }
    }
}

/**
 * Wraps the selection content in a modal sheet with custom container, scrim and drag-handle
 * styling. Swiping down, tapping the scrim and the Cancel link all reach the same
 * onDismissRequest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PromoSelectionSheet(
    state: PromoSelectionState,
    sheetState: SheetState,
    onSelectionChanged: (Cart.Item) -> Unit,
    applyPromoCode: () -> Unit,
    onDismissRequest: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = AlnoRioTheme.colorSystem.surface.primary,
        scrimColor = Color(0x66000000),
        dragHandle = {
            Surface(
                modifier = Modifier.padding(
                    vertical = AlnoRioTheme.spacings.md,
                ),
                color = noeDarkGrey,
                shape = MaterialTheme.shapes.extraLarge,
            ) {
                // The drag handle is just this fixed 38 by 2 dp bar drawn inside the rounded grey
                // Surface.
                Box(Modifier.size(width = 38.dp, height = 2.dp))
            }
        }
    ) {
        PromoSelectionSheetContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AlnoRioTheme.spacings.lg)
                .padding(
                    bottom = AlnoRioTheme.spacings.lg
                ),
            state = state,
            onSelectionChanged = onSelectionChanged,
            applyPromoCode = applyPromoCode,
            onDismissRequest = onDismissRequest
        )
    }
}

/**
 * Lays out a title, one selectable row per candidate item, a confirm button and a Cancel link,
 * scrolling vertically when the list is taller than the sheet.
 */
@Composable
private fun PromoSelectionSheetContent(
    state: PromoSelectionState,
    modifier: Modifier = Modifier,
    onSelectionChanged: (Cart.Item) -> Unit,
    applyPromoCode: () -> Unit,
    onDismissRequest: () -> Unit
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.cart_promo_code_sheet_label_choose_renew_card),
            modifier = Modifier.fillMaxWidth(),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.lg.medium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))

        // A row counts as selected when it equals state.selection, so the highlighted row depends
        // on the equality of Cart.Item.
        state.list.forEachIndexed { index, item ->
            PromoSelectionItem(
                item = item,
                modifier = Modifier.fillMaxWidth(),
                selected = item == state.selection,
                onClick = { onSelectionChanged(item) }
            )
            // Adds gaps only between rows, not after the last one. For example, three items get
            // two sm spacers, and the md spacer below handles the space before the button.
            if (index != state.list.lastIndex) {
                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
            }
        }
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))

        // Confirm is enabled only once some item is selected. With an empty list and no selection,
        // the sheet shows only the title, a disabled button and Cancel.
        PrimaryButtonSmall(
            title = stringResource(R.string.cart_promo_code_sheet_button_confirm_selection),
            enabled = state.selection != null,
            modifier = Modifier.fillMaxWidth(),
            onClick = { applyPromoCode() },
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
        // Cancel does not clear the selection here. It only requests dismissal, so what happens to
        // the selection is up to the caller.
        Text(
            text = stringResource(R.string.general_button_cancel),
            modifier = Modifier
                .clickable(onClick = { onDismissRequest() })
                .align(Alignment.CenterHorizontally),
            color = AlnoRioTheme.colorSystem.text.accent,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.button.sm
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
    }
}

/**
 * A bordered, radio-style choice row whose border and background switch to accent colours when
 * selected.
 */
@Composable
fun PromoSelectionItem(
    item: Cart.Item,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The clip comes first so the ripple from the whole-row clickable stays inside the rounded 4
    // dp corners. The padding comes last so the tap target includes the padded area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .border(
                width = 1.5.dp,
                color = if (selected) AlnoRioTheme.colorSystem.border.accent else AlnoRioTheme.colorSystem.border.disabled,
                shape = RoundedCornerShape(4.dp)
            )
            .background(
                color = if (selected) AlnoRioTheme.colorSystem.surface.accentBlueE else AlnoRioTheme.colorSystem.surface.primary,
                shape = RoundedCornerShape(4.dp)
            )
            .clickable(
                onClick = onClick
            )
            .padding(
                horizontal = AlnoRioTheme.spacings.sm,
                vertical = AlnoRioTheme.spacings.md
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is null, so the radio button only displays the state. Taps anywhere on the row,
        // including the button, go to the row's clickable.
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                unselectedColor = AlnoRioTheme.colorSystem.surface.accentBlue,
            )
        )
        Spacer(
            modifier = Modifier.width(AlnoRioTheme.spacings.sm)
        )
        // Only ExtendCard items produce a label. A BuyNewCard row renders an empty text next to
        // its radio button.
        Text(
            text = when (item) {
                is Cart.Item.BuyNewCard -> ""
                is Cart.Item.ExtendCard -> {
                    // Fills the resource's format arguments in order with the card holder's full
                    // name and then the card number.
                    stringResource(R.string.cart_promo_code_sheet_label_item).format(
                        item.card.getFullName(),
                        item.card.cardNumber
                    )
                }
            },
            modifier = Modifier.weight(1f),
            style = AlnoRioTheme.typography.body.base.regular
        )
    }
}

/**
 * Preview of the expanded card with no applied codes and no selection state, so it shows the
 * header, the input field and the search button but no list and no sheet.
 */
@Preview
@Composable
private fun SummaryPromoCodeItemPreview() {
    AlnoRioTheme {
        SummaryPromoCodeItem(
            modifier = Modifier,
            map = persistentMapOf(),
            promoDataState = PromoDataState(
                promoCode = PromoCode(""),
                promoOpen = true
            ),
            promoSelectionState = null,
            onEvent = {}
        )
    }
}
