/*
 * Builds a shop cart summary panel: three extension functions turn a cart, a product-count map or
 * a set of renewal mappings into a CartOverlayData list of entries, and CartOverlay renders that
 * list. Each mapper emits Data rows, with Separator and Ust entries in an order the composable
 * draws top to bottom. CartOverlay keeps one piece of local state, isExpanded, which decides
 * whether the rows are shown; the footer's sum row, arrow and button stay visible. The panel has
 * two colour schemes chosen by CartOverlayType. The previews cover the empty, collapsed,
 * forced-expanded and checkout states.
 */
package com.norvilio.shop.ui.buycard.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.shop.R
import com.norvilio.shop.domain.RenewalProductCardMapping
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.utils.Cart
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.theme.noeBlue as NoeBlue
import com.norvilio.ui_core.theme.AlnoRioTheme

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Flattens the cart into display rows in a fixed order: new cards, extended cards, additional
 * products, promo codes, then a closing Separator and Ust row. The last two are appended
 * unconditionally, so the result is never empty, even for an empty cart. CartOverlay therefore
 * always shows its sum row and an enabled button for data from this mapper.
 */
fun Cart.Data.toCartOverlayData(): CartOverlayData {
    val result = mutableListOf<CartOverlayEntry>()

    // New cards are grouped by title, so items sharing a title become one row whose count is the
    // group size. Each row is priced from the first item's defaultDisplayPrice, so items in a
    // group are assumed to share one price; three cards titled the same give one "3x" row.
    result += cartItems
        .filterIsInstance<Cart.Item.BuyNewCard>()
        .groupBy { it.title }.map { (title, group) ->
            CartOverlayEntry.Data(
                count = group.size,
                desc = title.orEmpty(),
                itemPrice = group.first().product.defaultDisplayPrice,
            )
        }

    // A separator between the two card blocks is added only when both kinds are present, so a cart
    // with only one kind has no divider there.
    if (cartItems.any { it is Cart.Item.BuyNewCard } && cartItems.any { it is Cart.Item.ExtendCard }) {
        result += CartOverlayEntry.Separator
    }

    // Extended cards are grouped by the product itself, which relies on ShopProduct equality; the
    // row uses displayPrice, not defaultDisplayPrice.
    result += cartItems
        .filterIsInstance<Cart.Item.ExtendCard>()
        .groupBy { it.product }.map { (product, group) ->
            CartOverlayEntry.Data(
                count = group.size,
                desc = product.title,
                itemPrice = product.displayPrice,
            )
        }

    // This separator is added whenever additional products exist, even if no card rows precede it.
    if (additionalProducts.isNotEmpty()) {
        result += CartOverlayEntry.Separator
    }

    // Each additional product is its own row with count 1 and price 0.0, so it adds nothing to the
    // line totals.
    additionalProducts.forEach {
        result += CartOverlayEntry.Data(
            count = 1,
            desc = it.title,
            itemPrice = 0.0,
        )
    }

    if (activePromoCodes.isNotEmpty()) {
        result += CartOverlayEntry.Separator
    }

    // Only the value of each promo code entry is used. The discount is negated so the row
    // subtracts from the total: an absolute discount of 5.0 gives a row price of -5.0, shown as a
    // negative amount.
    activePromoCodes.forEach { (_, game) ->
        result += CartOverlayEntry.Data(
            count = 1,
            desc = game.coupon.title,
            itemPrice = -game.absoluteDiscount(),
        )
    }

    // The separator and tax row always close the list, after any promo rows.
    result += CartOverlayEntry.Separator
    result += CartOverlayEntry.Ust()

    return CartOverlayData(
        expandableItems = result.toImmutableList(),
    )
}

/**
 * Maps each product to a row using the map value as the count. Iteration follows the map's own
 * order, so row order depends on the map implementation passed in.
 */
fun Map<ShopProduct, Int>.toCartOverlayData(): CartOverlayData {
    val result = mutableListOf<CartOverlayEntry>()

    forEach { (key, value) ->
        result += CartOverlayEntry.Data(
            count = value,
            desc = key.title,
            itemPrice = key.displayPrice
        )
    }

    // The separator and tax row are added only for a non-empty map, so an empty map yields an
    // empty list and CartOverlay shows its empty state with a disabled button.
    if (isNotEmpty()) {
        result += CartOverlayEntry.Separator
        result += CartOverlayEntry.Ust()
    }

    return CartOverlayData(
        expandableItems = result.toImmutableList()
    )
}

/**
 * Produces one row per mapping, with count 1, and adds no separator or tax row.
 */
fun Set<RenewalProductCardMapping>.toCartOverlayData() : CartOverlayData {
    val result = mutableListOf<CartOverlayEntry>()

    forEach {
        // A mapping without a product still produces a row, with an empty description and a price
        // of 0.0.
        result += CartOverlayEntry.Data(
            count = 1,
            desc = it.product?.title ?: "",
            itemPrice = it.product?.displayPrice ?: 0.0
        )
    }

    return CartOverlayData(
        expandableItems = result.toImmutableList()
    )
}

/**
 * Draws a panel with rounded top corners. It has a collapsible list of entries, a footer with a
 * toggle arrow, a label and the total, and a primary button that is enabled only when the list is
 * non-empty. The list opens and closes through the arrow circle, the label or the total. None of
 * them toggles while data.forcedExpanded is true.
 */
@Composable
fun CartOverlay(
    modifier: Modifier,
    data: CartOverlayData,
    type: CartOverlayType = CartOverlayType.CART,
    buttonText: String,
    onButtonClick: () -> Unit = {},
) {
    // The state is seeded from forcedExpanded once. Plain remember has no keys, so later data with
    // a different forcedExpanded does not reset it.
    var isExpanded by remember { mutableStateOf(data.forcedExpanded) }

    val surfacePrimary = AlnoRioTheme.colorSystem.surface.primary
    val surfaceAccentBlueE = AlnoRioTheme.colorSystem.surface.accentBlueE
    val borderPrimary = AlnoRioTheme.colorSystem.border.primary
    val borderSecondary = AlnoRioTheme.colorSystem.border.secondary

    // The list is destructured positionally via component1 to component4, so the order of the four
    // colours in each branch must match these names.
    val (
        backgroundColor,
        borderColor,
        accentColor,
        bottomGradientColor
    ) = remember(type) {
        // The two schemes swap the primary surface and the blue accent surface between the
        // background and the arrow circle. Each also picks its own border colour and gradient end.
        when (type) {
            CartOverlayType.CART -> listOf(
                // Background
                surfacePrimary,
                // Border
                borderPrimary,
                // Compoud Step
                surfaceAccentBlueE,
                // Gradient End
                Color(0xFFF1F1F3),
            )

            CartOverlayType.CHECKOUT -> listOf(
                // Background
                surfaceAccentBlueE,
                // Border
                borderSecondary,
                // Compoud Step
                surfacePrimary,
                // Gradient End
                Color(0xFFD4DEEC),
            )
        }
    }

    // Both the footer content and the button's enabled state depend on this one flag.
    val hasItems = data.expandableItems.isNotEmpty()

    Box(
        modifier = modifier,
    ) {
        // The border is drawn on top corners only. Its flat bottom edge is painted over by the 3
        // dp strip added after this column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 30.dp,
                    shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                    ambientColor = Color(0xFF4A7BB9),
                    spotColor = Color(0xFF4A7BB9),
                )
                .border(
                    width = 1.5.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp),
                )
                .background(backgroundColor),
        ) {
            // animateContentSize on the inner list column lets the panel height spring between the
            // collapsed and expanded states, instead of jumping.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.sm),
            ) {
                // Cart Items List
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize(
                            animationSpec = spring(
                                stiffness = Spring.StiffnessMediumLow,
                            ),
                        ),
                ) {
                    // Rows render only when expanded and there is something to show. When
                    // collapsed the column has zero height, so only the footer remains.
                    if (data.expandableItems.isNotEmpty() && isExpanded) {
                        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))

                        // Entries are drawn in list order, so the mappers' ordering directly
                        // determines what appears between separators.
                        data.expandableItems.forEachIndexed { index, packageItem ->
                            when (packageItem) {
                                is CartOverlayEntry.Data -> CartItem(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = AlnoRioTheme.spacings.lg),
                                    count = packageItem.count,
                                    desc = packageItem.desc,
                                    price = "€ ${(packageItem.count * packageItem.itemPrice).formatPrice()}",
                                )

                                is CartOverlayEntry.Ust -> {
                                    // Shows the tax label and a fixed tax value from resources; it
                                    // is not computed from the rows.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = AlnoRioTheme.spacings.lg),
                                        verticalAlignment = Alignment.Top,
                                    ) {
                                        Text(
                                            modifier = Modifier.weight(1f),
                                            text = stringResource(R.string.cart_bottom_sheet_label_tax),
                                            style = AlnoRioTheme.typography.body.base.regular,
                                            color = AlnoRioTheme.colorSystem.text.primary,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                        )
                                        // This value has no weight or ellipsis, so it keeps its
                                        // full width and the label to its left is the part that
                                        // gets truncated.
                                        Text(
                                            text = stringResource(R.string.cart_bottom_sheet_label_tax_value),
                                            style = AlnoRioTheme.typography.body.base.medium,
                                            color = AlnoRioTheme.colorSystem.text.primary,
                                        )
                                    }
                                }

                                is CartOverlayEntry.Separator -> Canvas(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(2.dp)
                                        .padding(horizontal = AlnoRioTheme.spacings.lg),
                                ) { // Draw the line
                                    // The Canvas is 2 dp tall and the line sits at half that
                                    // height with a 2 dp stroke, so it fills the whole height.
                                    // Because padding follows height, size.width is the width
                                    // after horizontal padding, and the round caps extend half the
                                    // stroke past each end.
                                    val strokeWidth = 2.dp.toPx()
                                    drawLine(
                                        color = borderPrimary,
                                        start = Offset(0f, 2.dp.toPx() / 2),
                                        end = Offset(size.width, 2.dp.toPx() / 2),
                                        strokeWidth = strokeWidth,
                                        cap = StrokeCap.Round,
                                    )
                                }
                            }

                            // Spacing goes only between entries, not after the last one; the
                            // gradient box below provides the bottom gap.
                            if (index != data.expandableItems.lastIndex) {
                                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
                            }
                        }

                        // A strip one large spacing tall fades from the panel background to the
                        // scheme's gradient colour, marking the end of the expanded list.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(AlnoRioTheme.spacings.lg)
                                .background(
                                    brush = Brush.verticalGradient(
                                        listOf(
                                            backgroundColor,
                                            bottomGradientColor,
                                        ),
                                    ),
                                ),
                        )
                    }
                }
            }

            // The footer is always visible, regardless of isExpanded.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AlnoRioTheme.spacings.lg),
            ) {
                // The sum row appears only when there are entries; otherwise a centred hint
                // replaces it.
                if (hasItems) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The circular arrow button is the only one of the three toggles with a
                        // ripple; the label and total toggle silently.
                        Box(
                            modifier =
                                Modifier
                                    .size(30.dp)
                                    .clip(RoundedCornerShape(15.dp))
                                    .background(accentColor)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(bounded = true),
                                        onClick = {
                                            if (!data.forcedExpanded) {
                                                // When forcedExpanded is true the click is ignored,
                                                // so a panel that starts forced open stays open.
                                                isExpanded = !isExpanded
                                            }
                                        },
                                    ),
                        ) {
                            // Rotating the right-pointing arrow by 90 degrees clockwise makes it
                            // point down when expanded, and -90 makes it point up when collapsed.
                            // The spring animates between the two.
                            val rotationAngleAnimation by animateFloatAsState(
                                targetValue = if (isExpanded) 90f else -90f,
                                animationSpec =
                                    spring(
                                        stiffness = Spring.StiffnessMediumLow,
                                    ),
                                label = "CartExpandArrowRotationAngleAnimation",
                            )

                            // The empty content description leaves the icon without a spoken
                            // label.
                            Icon(
                                painter = painterResource(R.drawable.ic_arrow_right),
                                contentDescription = "",
                                modifier =
                                    Modifier
                                        .size(20.dp)
                                        .align(Alignment.Center)
                                        .rotate(rotationAngleAnimation),
                                tint = NoeBlue,
                            )
                        }

                        Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.md))

                        // The label takes the remaining width, which pushes the total to the right
                        // edge.
                        Text(
                            text = stringResource(R.string.cart_bottom_sheet_label_sum),
                            modifier =
                                Modifier
                                    .weight(1f)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = {
                                            if (!data.forcedExpanded) {
                                                isExpanded = !isExpanded
                                            }
                                        },
                                    ),
                            style = AlnoRioTheme.typography.body.base.medium,
                            color = AlnoRioTheme.colorSystem.text.primary,
                        )
                        Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.md))

                        // The total sums entryPrice over all entries, not count times itemPrice as
                        // the rows do, so the two must agree for the sum to match the visible
                        // lines.
                        Text(
                            text = "€ ${data.expandableItems.sumOf { it.entryPrice }.formatPrice()}",
                            modifier =
                                Modifier
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = {
                                            if (!data.forcedExpanded) {
                                                isExpanded = !isExpanded
                                            }
                                        },
                                    ),
                            style = AlnoRioTheme.typography.body.base.medium,
                            color = AlnoRioTheme.colorSystem.text.primary,
                        )
                    }
                } else {
                    // Shown when there are no entries; the button below is then disabled.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.shop_bottom_sheet_empty_label_description),
                        textAlign = TextAlign.Center,
                        style = AlnoRioTheme.typography.body.sm.regularItalic,
                        color = AlnoRioTheme.colorSystem.text.accent,
                    )
                }

                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))

                // The button is enabled only when there are entries, so onButtonClick is never
                // invoked from an empty panel.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    title = buttonText,
                    enabled = hasItems,
                    onClick = onButtonClick,
                )
            }
        }

        // The strip is drawn after the column and aligned to the bottom, so its background covers
        // the column border's bottom edge. It then redraws the left and right border lines over
        // its 3 dp height so the sides appear to run off the bottom.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .background(backgroundColor)
                    .align(Alignment.BottomCenter)
                    .drawBehind { // Draw the line
                        // Each side line is inset by half its stroke, so the full 1.5 dp width
                        // stays inside the strip rather than being clipped at the edge.
                        val strokeWidth = 1.5.dp.toPx()
                        drawLine(
                            color = borderColor,
                            start = Offset(strokeWidth / 2, 0f),
                            end = Offset(strokeWidth / 2, size.height),
                            strokeWidth = strokeWidth,
                        )
                        drawLine(
                            color = borderColor,
                            start = Offset(size.width - strokeWidth / 2, 0f),
                            end = Offset(size.width - strokeWidth / 2, size.height),
                            strokeWidth = strokeWidth,
                        )
                    },
        )
    }
}

/**
 * Renders one entry as the count and description on the left and the already formatted price on
 * the right.
 */
@Composable
private fun CartItem(
    modifier: Modifier,
    count: Int,
    desc: String,
    price: String,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        // Produces text such as "3x Title"; the weight lets long descriptions wrap without pushing
        // the price off screen.
        Text(
            text = "${count}x $desc",
            modifier = Modifier.weight(1f),
            style = AlnoRioTheme.typography.body.base.regular,
            color = AlnoRioTheme.colorSystem.text.primary,
        )
        Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
        Text(
            text = price,
            style = AlnoRioTheme.typography.body.base.medium,
            color = AlnoRioTheme.colorSystem.text.primary,
        )
    }
}

/**
 * Shows the empty state: the centred hint and a disabled button.
 */
@Preview
@Composable
private fun CartOverlayEmptyPreview() {
    AlnoRioTheme {
        CartOverlay(
            modifier = Modifier.padding(16.dp),
            data = CartOverlayData(
                forcedExpanded = false,
                expandableItems = persistentListOf()
            ),
            buttonText = "Button Text",
        )
    }
}

/**
 * Uses the mock data in the default CART scheme, starting collapsed unless the mock sets
 * forcedExpanded.
 */
@Preview
@Composable
private fun CartOverlayPreview() {
    AlnoRioTheme {
        CartOverlay(
            modifier = Modifier.padding(16.dp),
            data = MOCK_CART_OVERLAY_DATA,
            buttonText = "Button Text",
        )
    }
}

/**
 * With forcedExpanded true the list starts open and the toggles do nothing.
 */
@Preview
@Composable
private fun CartOverlayExpandedPreview() {
    AlnoRioTheme {
        CartOverlay(
            modifier = Modifier.padding(16.dp),
            data = MOCK_CART_OVERLAY_DATA.copy(
                forcedExpanded = true
            ),
            buttonText = "Button Text",
        )
    }
}

/**
 * Uses the same mock data with the CHECKOUT colour scheme.
 */
@Preview
@Composable
private fun CartOverlayCheckoutExpandedWithSeparatorPreview() {
    AlnoRioTheme {
        CartOverlay(
            modifier = Modifier.padding(16.dp),
            data = MOCK_CART_OVERLAY_DATA,
            type = CartOverlayType.CHECKOUT,
            buttonText = "Button Text",
        )
    }
}
