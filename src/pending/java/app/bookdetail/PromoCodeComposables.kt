/*
 * Renders a collapsible promo-code section and a modal sheet for choosing which cart item a code
 * applies to, and also holds a few unrelated helpers. The composables keep no business state: what
 * they show comes in through parameters such as PromoDataState, ImmutableMap and
 * PromoSelectionState. Every user action leaves through onEvent as a PromoCodeEvent, and the
 * caller must feed the updated state back in for the screen to change.
 * PaymentAppearance.applyToTheme writes shared ThemeConfig globals. allowsRequestBody and
 * LoadResult.withId are small stand-alone mappers.
 */
package app.bookdetail

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetState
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
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.appearance.PaymentAppearance
import app.checkout.CouponApplicationItem
import app.checkout.PromoCode
import app.checkout.PromoCodeEvent
import app.checkout.PromoCodeVisualTransformation
import app.checkout.PromoDataState
import app.checkout.PromoSelectionState
import app.components.PrimaryButton
import app.items.BuyGiftcardItem
import app.items.BuyNewCard
import app.items.CartItem
import app.items.ExtendCard
import app.paymenttheme.PrimaryButtonColors
import app.paymenttheme.PrimaryButtonShape
import app.paymenttheme.PrimaryButtonTypography
import app.paymenttheme.ThemeConfig
import app.paymenttheme.ThemeDefaults
import app.paymenttheme.paymentColors
import app.results.IdentifiedResult
import app.results.LoadResult
import app.theme.AppTheme
import app.theme.SurfaceVariant
import com.brainbehind.AlnoRio.R
import kotlinx.collections.immutable.ImmutableMap

/**
 * The section expands and collapses, lists each applied code with a remove action, and shows the
 * selection sheet whenever selectionState is non-null. Remembered state here is limited to the
 * arrow animation and the sheet state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromoCodeScreen(
    modifier: Modifier,
    codes: ImmutableMap<PromoCode, CouponApplicationItem>,
    promoDataState: PromoDataState,
    selectionState: PromoSelectionState?,
    onEvent: (PromoCodeEvent) -> Unit = {},
) {
    // The outer box is clickable only while collapsed, so a tap there always sends
    // ExpandedChanged(true). Once expanded, clicks inside go to the field, button and cards rather
    // than toggling the box.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(SurfaceVariant, RoundedCornerShape(4.dp))
            .clickable(enabled = !promoDataState.promoOpen) {
                onEvent(PromoCodeEvent.ExpandedChanged(!promoDataState.promoOpen))
            }
            .padding(AppTheme.spacing.extraLarge),
    ) {
        // This is read once per recomposition, so the header arrow and the expanded body always
        // agree on the same promoOpen value.
        val expanded = promoDataState.promoOpen
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.cart_promo_code_label_add),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.title.medium.bold,
            )
            // The spring animates between 0 degrees when collapsed and 180 degrees when expanded,
            // so the drop-down arrow flips instead of jumping.
            val rotation by animateFloatAsState(
                targetValue = if (expanded) 180f else 0f,
                animationSpec = spring(stiffness = 400f),
                label = "PromoExpandArrowRotationAngleAnimation",
            )
            // The modifier order matters: rotate first, then clip to a circle, then the optional
            // clickable. That keeps the touch ripple circular around the rotated arrow.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_drop_down),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .rotate(rotation)
                    .clip(CircleShape)
                    .then(
                        // The arrow only collapses the section; expanding is done by the whole box.
                        if (expanded) {
                            // This branch only exists while promoOpen is true, so the negation
                            // here always sends ExpandedChanged(false).
                            Modifier.clickable {
                                onEvent(PromoCodeEvent.ExpandedChanged(!promoDataState.promoOpen))
                            }
                        } else {
                            Modifier
                        },
                    ),
                tint = AppTheme.colors.icon.primary,
            )
        }
        if (expanded) {
            Spacer(Modifier.height(AppTheme.spacing.medium))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The focus manager is captured once so the keyboard Done action and the search
                // button can both drop focus from the text field before sending Search.
                val focusManager = LocalFocusManager.current
                // The visual transformation changes only how the code is displayed. CodeChanged
                // and Search carry the raw text held in promoDataState.promoCode. The Done action
                // sends Search without the length check the button applies.
                OutlinedTextField(
                    value = promoDataState.promoCode,
                    onValueChange = { onEvent(PromoCodeEvent.CodeChanged(it)) },
                    modifier = Modifier.weight(1f),
                    label = { Text(text = stringResource(R.string.cart_promo_code_label_add)) },
                    visualTransformation = PromoCodeVisualTransformation(),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                        onEvent(PromoCodeEvent.Search(promoDataState.promoCode))
                    }),
                    singleLine = true,
                )
                Spacer(Modifier.width(AppTheme.spacing.medium))
                // The button is enabled only when the raw code is longer than 10 characters. For
                // example, an 11-character code enables it and a 10-character code does not.
                PrimaryButton(
                    text = stringResource(R.string.cart_promo_code_button_search),
                    enabled = promoDataState.promoCode.isNotEmpty() && promoDataState.promoCode.length > 10,
                    onClick = {
                        focusManager.clearFocus()
                        onEvent(PromoCodeEvent.Search(promoDataState.promoCode))
                    },
                )
            }
            // The applied-code list and its top spacer appear only when at least one code is
            // present. Cards follow the map's iteration order.
            if (codes.isNotEmpty()) {
                Spacer(Modifier.height(AppTheme.spacing.large))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraLarge),
                ) {
                    // Only the key's code string is passed down. RemoveCode is therefore
                    // identified by that string, not by the PromoCode key or the coupon item.
                    codes.forEach { (key, value) ->
                        val code = key.code
                        PromoCodeCard(
                            modifier = Modifier.fillMaxWidth(),
                            code = code,
                            title = value.coupon.title,
                            onDeleteClicked = { onEvent(PromoCodeEvent.RemoveCode(code)) },
                        )
                    }
                }
            }
        }
    }
    // The sheet state is remembered unconditionally, outside the null check, so the same
    // SheetState survives while selectionState switches between null and non-null.
    // skipPartiallyExpanded makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (selectionState != null) {
        PromoCodeBottomSheet(
            state = selectionState,
            sheetState = sheetState,
            onSelect = { onEvent(PromoCodeEvent.SelectItem(it)) },
            onConfirm = { onEvent(PromoCodeEvent.ConfirmSelection) },
            onCancel = { onEvent(PromoCodeEvent.CancelSelection) },
        )
    }
}

/**
 * The coupon title sits above a highlighted box showing the code through PromoCode.format, with a
 * delete icon at the end of the row. The card itself never removes anything; it only invokes
 * onDeleteClicked.
 */
@Composable
fun PromoCodeCard(modifier: Modifier, code: String, title: String, onDeleteClicked: () -> Unit) {
    Column(modifier = modifier) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.body.medium.regular,
        )
        Spacer(Modifier.height(AppTheme.spacing.small))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = PromoCode.format(code),
                modifier = Modifier
                    .weight(1f)
                    .background(AppTheme.colors.background.selected, RoundedCornerShape(4.dp))
                    .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
                style = AppTheme.typography.body.medium.regular,
            )
            Spacer(Modifier.width(AppTheme.spacing.medium))
            Icon(
                painter = painterResource(R.drawable.ic_delete),
                contentDescription = "Remove PromoCode Button",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onClick = onDeleteClicked,
                    ),
                tint = AppTheme.colors.icon.primary,
            )
        }
    }
}

/**
 * The text is drawn with the Material 2 Text and MaterialTheme.paymentColors, not with AppTheme
 * like the rest of this code, so its colour follows the payment theme configuration.
 */
@Composable
internal fun PromoCodeHeading(text: String, modifier: Modifier = Modifier, includePadding: Boolean = true) {
    // includePadding is accepted but has no effect on the rendered text.
    androidx.compose.material.Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.paymentColors.placeholderText,
        style = MaterialTheme.typography.subtitle1,
    )
}

/**
 * The whole row is the click target and its colours reflect selection: the border and background
 * switch between the selected and unselected AppTheme colours.
 */
@Composable
fun PromoCodeItemRow(item: CartItem, modifier: Modifier, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .border(
                1.5.dp,
                if (selected) AppTheme.colors.border.selected else AppTheme.colors.border.unselected,
                RoundedCornerShape(4.dp),
            )
            .background(
                if (selected) AppTheme.colors.background.selected else AppTheme.colors.background.primary,
                RoundedCornerShape(4.dp),
            )
            .clickable(onClick = { onClick() })
            .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null so the radio button only displays state. Taps reach the row's clickable
        // instead, which avoids two handlers for one tap.
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = AppTheme.colors.background.accent,
                unselectedColor = AppTheme.colors.background.accent,
            ),
        )
        Spacer(Modifier.width(AppTheme.spacing.medium))
        // This when is used as a value without an else, so it must cover every CartItem type to
        // compile. BuyNewCard and BuyGiftcardItem show empty text. ExtendCard fills the string
        // resource with the card's display name and number.
        val text = when (item) {
            is BuyNewCard, is BuyGiftcardItem -> ""
            is ExtendCard -> stringResource(R.string.cart_promo_code_sheet_label_item)
                .format(item.card.displayName, item.card.number)
        }
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.body.medium.regular,
        )
    }
}

/**
 * This wraps the sheet content in a Material 3 modal sheet. Dismissing it by swipe or by tapping
 * the scrim calls onCancel, the same as the Cancel link, so the caller sees one cancel path.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromoCodeBottomSheet(
    state: PromoSelectionState,
    sheetState: SheetState,
    onSelect: (CartItem) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onCancel,
        sheetState = sheetState,
        containerColor = AppTheme.colors.background.primary,
        scrimColor = Color(0x66000000),
        dragHandle = {},
    ) {
        PromoCodeSheetContent(
            state = state,
            modifier = Modifier,
            onSelect = onSelect,
            onConfirm = onConfirm,
            onCancel = onCancel,
        )
    }
}

/**
 * The sheet lists each candidate item with its radio state, followed by a confirm button and a
 * cancel link. Selection is owned by the caller: onSelect reports a tap, and the row shows as
 * selected only once state.selection equals that item.
 */
@Composable
fun PromoCodeSheetContent(state: PromoSelectionState, modifier: Modifier, onSelect: (CartItem) -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit) {
    // The interop connection passes nested scroll events to a hosting View-based parent, so
    // scrolling inside the sheet can work with the surrounding view hierarchy.
    Column(modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
        Text(
            text = stringResource(R.string.cart_promo_code_sheet_label_choose_renew_card),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.large.semibold,
        )
        Spacer(Modifier.height(AppTheme.spacing.large))
        state.promos.forEachIndexed { index, item ->
            PromoCodeItemRow(
                item = item,
                modifier = Modifier.fillMaxWidth(),
                selected = item == state.selection,
                onClick = { onSelect(item) }
            )
            // Spacers go only between rows. With three items, two spacers are added; with one
            // item, none.
            if (index != state.promos.lastIndex) {
                Spacer(Modifier.height(AppTheme.spacing.medium))
            }
        }
        Spacer(Modifier.height(AppTheme.spacing.large))
        // Confirm stays disabled until something is selected. An empty promos list therefore
        // leaves it disabled.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.cart_promo_code_sheet_button_confirm_selection),
            enabled = state.selection != null,
            onClick = { onConfirm() },
        )
        Spacer(Modifier.height(AppTheme.spacing.large))
        Text(
            text = stringResource(R.string.general_button_cancel),
            modifier = Modifier
                .clickable { onCancel() }
                .align(Alignment.CenterHorizontally),
            color = AppTheme.colors.text.secondary,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.button.semibold,
        )
        Spacer(Modifier.height(AppTheme.spacing.extraLarge))
    }
}

/**
 * The getter runs on every access and returns whatever h_2.getInstance() returns. Nothing is
 * stored in this property.
 */
val z5.c_2.defaultInstance: z5.h_2
    get() = z5.h_2.getInstance()

// Copies the appearance settings over the defaults into the global theme config.
fun PaymentAppearance.applyToTheme() {
    // Each ThemeConfig section starts from a copy of its ThemeDefaults counterpart, so only the
    // listed fields come from the appearance and all others keep their defaults. This writes
    // global state: anything that read ThemeConfig before this call keeps the old values.
    ThemeConfig.colorsLight = ThemeDefaults.colorsLight.copy(
        component = Color(colorsLight.component),
        componentBorder = Color(colorsLight.componentBorder),
        componentDivider = Color(colorsLight.componentDivider),
        onComponent = Color(colorsLight.onComponent),
        subtitle = Color(colorsLight.subtitle),
        placeholderText = Color(colorsLight.placeholderText),
        appBarIcon = Color(colorsLight.appBarIcon),
        materialColors = lightColors(
            primary = Color(colorsLight.primary),
            surface = Color(colorsLight.surface),
            onSurface = Color(colorsLight.onSurface),
            error = Color(colorsLight.error),
        ),
    )
    // This mirrors the light palette field for field but builds from darkColors and the dark
    // defaults. A new colour therefore has to be added to both blocks.
    ThemeConfig.colorsDark = ThemeDefaults.colorsDark.copy(
        component = Color(colorsDark.component),
        componentBorder = Color(colorsDark.componentBorder),
        componentDivider = Color(colorsDark.componentDivider),
        onComponent = Color(colorsDark.onComponent),
        subtitle = Color(colorsDark.subtitle),
        placeholderText = Color(colorsDark.placeholderText),
        appBarIcon = Color(colorsDark.appBarIcon),
        materialColors = darkColors(
            primary = Color(colorsDark.primary),
            surface = Color(colorsDark.surface),
            onSurface = Color(colorsDark.onSurface),
            error = Color(colorsDark.error),
        ),
    )
    ThemeConfig.shapes = ThemeDefaults.shapes.copy(
        cornerRadius = shapes.cornerRadiusDp,
        bottomSheetCornerRadius = shapes.bottomSheetCornerRadiusDp,
        borderStrokeWidth = shapes.borderStrokeWidthDp,
    )
    ThemeConfig.typography = ThemeDefaults.typography.copy(
        fontSizeMultiplier = typography.sizeScaleFactor,
        fontFamily = typography.fontResId,
    )
    // A null button value falls back to the general appearance. The background falls back to that
    // palette's primary colour. The corner radius and stroke width fall back to shapes, and the
    // height falls back to the default button height.
    ThemeConfig.primaryButtonStyle = ThemeDefaults.primaryButtonStyle.copy(
        colorsLight = PrimaryButtonColors(
            background = Color(primaryButton.colorsLight.background ?: colorsLight.primary),
            onBackground = Color(primaryButton.colorsLight.onBackground),
            border = Color(primaryButton.colorsLight.border),
            successBackground = Color(primaryButton.colorsLight.successBackground),
            onSuccessBackground = Color(primaryButton.colorsLight.onSuccessBackground),
        ),
        colorsDark = PrimaryButtonColors(
            background = Color(primaryButton.colorsDark.background ?: colorsDark.primary),
            onBackground = Color(primaryButton.colorsDark.onBackground),
            border = Color(primaryButton.colorsDark.border),
            successBackground = Color(primaryButton.colorsDark.successBackground),
            onSuccessBackground = Color(primaryButton.colorsDark.onSuccessBackground),
        ),
        shape = PrimaryButtonShape(
            cornerRadius = primaryButton.shape.cornerRadiusDp ?: shapes.cornerRadiusDp,
            borderStrokeWidth = primaryButton.shape.borderStrokeWidthDp ?: shapes.borderStrokeWidthDp,
            height = primaryButton.shape.heightDp ?: ThemeDefaults.primaryButtonStyle.shape.height,
        ),
        typography = PrimaryButtonTypography(
            fontFamily = primaryButton.typography.fontResId ?: typography.fontResId,
            fontSize = primaryButton.typography.fontSizeSp?.sp
                ?: (ThemeDefaults.typography.largeFontSize * typography.sizeScaleFactor),
        ),
    )
    ThemeConfig.formInsets = ThemeDefaults.formInsets.copy(
        start = formInsetValues.startDp,
        top = formInsetValues.topDp,
        end = formInsetValues.endDp,
        bottom = formInsetValues.bottomDp,
    )
}

/**
 * The comparison is exact and case-sensitive, so only "GET" and "HEAD" return false. Any other
 * string returns true, including "POST", "get" and an empty method.
 */
fun allowsRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"

/**
 * This tags a load result with an identifier by mapping each LoadResult case onto the matching
 * IdentifiedResult case. Success keeps its value and Empty carries only the id. The when has no
 * else, so a new LoadResult case would need a branch here to compile.
 */
fun LoadResult.withId(id: Enum<*>): IdentifiedResult = when (this) {
    is LoadResult.Success -> IdentifiedResult.Success(id, value)
    LoadResult.Empty -> IdentifiedResult.Empty(id)
}
