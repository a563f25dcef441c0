/*
 * Draws one cart summary entry for a card renewal: the product image, title and price, the
 * cardholder's name and card number, an optional youth-to-adult upgrade notice, and, when the
 * product has a digital version, an online-only toggle with an info bottom sheet. The composable
 * never changes the item itself. Each toggle is sent upward through onViewEvent as a
 * ShopSummaryScreenEvents value, so the checkbox only changes when the caller recomposes with a
 * new item. The only local state is whether the info sheet is open. The private
 * YouthUpgradeInfoBlock draws the upgrade notice and is used only here.
 */
package com.norvilio.shop.ui.summary.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norvilio.shop.R
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.domain.ShopProductType
import com.norvilio.shop.ui.buycard.components.formatPrice
import com.norvilio.shop.ui.summary.ui.ShopSummaryScreenEvents
import com.norvilio.shop.utils.Cart
import com.norvilio.core.R as AlnoRioUiCoreR
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.castleOrange
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Reads everything from item.product and item.card. onViewEvent defaults to a no-op, so a caller
 * that passes nothing gets a checkbox and label that do nothing when tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SummaryRenewItem(
    item: Cart.Item.ExtendCard,
    modifier: Modifier = Modifier,
    onViewEvent: (ShopSummaryScreenEvents) -> Unit = {},
){
    Column(
        modifier = modifier
            .background(
                color = AlnoRioTheme.colorSystem.surface.primary,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(
                AlnoRioTheme.spacings.md,
            ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.sm),
        ) {
            Box(modifier = Modifier
                .width(64.dp)
                .height(46.dp)) {
                val imageUrl = item.product.imageUrl
                // While the URL is loading, the broken_image drawable is shown. The painter from
                // rememberProductDefaultImage is shown only when the load fails.
                val painter = rememberProductDefaultImage(item.product)

                AsyncImage(
                    model = imageUrl,
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = painterResource(R.drawable.broken_image),
                    error = painter,
                    contentScale = ContentScale.FillWidth
                )
            }

            // weight(1f) gives the title all the width left after the image and price, so a long
            // title wraps and the price stays at the right edge.
            Text(
                text = item.product.title,
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.medium,
                modifier = Modifier.weight(1f)
            )

            Text(
                text = "€ ${item.product.displayPrice.formatPrice()}",
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.regular,
            )
        }
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
        // getFullName can return null. The empty-string fallback keeps the line in the layout
        // instead of dropping it.
        Text(
            text = item.card.getFullName() ?: "",
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular,
            modifier = Modifier.fillMaxWidth()
        )

        // The string resource is used as a String.format pattern with cardNumber as its only
        // argument. If the resource has no placeholder, the number is not shown.
        Text(
            text = stringResource(
                R.string.cart_renew_card_label_card_number,
            )
                .format(item.card.cardNumber),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular,
            modifier = Modifier.fillMaxWidth()
        )

        // The upgrade notice appears only for YouthAdultUpgradePurchase products. Every other type
        // skips both the spacer and the block.
        if (item.product.type == ShopProductType.YouthAdultUpgradePurchase){
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
            YouthUpgradeInfoBlock(modifier = Modifier.fillMaxWidth(),
                seasonText = item.product.seasonText,
            )
        }

        // The whole online-only row, together with its remembered sheet state, exists only while
        // digitalProductVersion is non-null. If the product loses it, that state is discarded.
        if (item.product.digitalProductVersion != null){
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Lets the checkbox sit tight without the minimum touch target padding
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    // The checkbox is controlled: checked always mirrors item.onlyDigital. With no
                    // coupon applied, the new value is sent as an UpdateItem holding a copy with
                    // onlyDigital changed. With a coupon applied, the unchanged item and the
                    // requested value go to CheckPromoApplicable instead. For example, with
                    // onlyDigital false and a coupon set, a tap sends CheckPromoApplicable(item,
                    // true), and the box stays unchecked until the caller supplies an item whose
                    // flag is true.
                    Checkbox(
                        checked = item.onlyDigital,
                        onCheckedChange = {
                            if (item.appliedCouponCode == null)
                                onViewEvent(ShopSummaryScreenEvents.UpdateItem(item.copy(onlyDigital = it)))
                            else
                                onViewEvent(ShopSummaryScreenEvents.CheckPromoApplicable(item, it))
                        },
                        colors = CheckboxDefaults.colors(
                            checkedColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                            uncheckedColor = AlnoRioTheme.colorSystem.surface.accentBlue
                        )
                    )
                }
                Spacer(Modifier.width(AlnoRioTheme.spacings.xs))
                // This interaction source is remembered across recompositions and paired with
                // indication = null, so the label reacts to taps without a ripple.
                val interactionSource = remember { MutableInteractionSource() }
                // The label repeats the checkbox's routing, using !item.onlyDigital as the
                // requested value. Any change to how coupons are handled must be made in both
                // click handlers.
                Text(
                    text = stringResource(R.string.cart_new_card_label_online_only),
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            if (item.appliedCouponCode == null)
                                onViewEvent(ShopSummaryScreenEvents.UpdateItem(item.copy(onlyDigital = !item.onlyDigital)))
                            else
                                onViewEvent(ShopSummaryScreenEvents.CheckPromoApplicable(item, !item.onlyDigital))
                        },
                    ),
                    style = AlnoRioTheme.typography.body.base.regular
                )
                Spacer(Modifier.width(AlnoRioTheme.spacings.xs))

                // The flag that opens the sheet is local to this composition. It is not reported
                // through onViewEvent, and it resets whenever this row leaves composition.
                var showDigitalInfoSheet by remember { mutableStateOf(false) }
                val sheetState = rememberModalBottomSheetState()
                val scope = rememberCoroutineScope()

                // The icon only opens the sheet. Unlike the label, its clickable keeps the default
                // ripple.
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = "info icon",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable { showDigitalInfoSheet = true },
                    tint = AlnoRioTheme.colorSystem.buttons.primary
                )

                // The sheet is in composition only while the flag is true. A swipe down or a tap
                // on the scrim calls onDismissRequest, which clears the flag and removes it.
                if (showDigitalInfoSheet) {
                    ModalBottomSheet(
                        onDismissRequest = { showDigitalInfoSheet = false },
                        containerColor = AlnoRioTheme.colorSystem.surface.primary,
                        scrimColor = Color.Black.copy(alpha = 0.4f),
                        dragHandle = { BottomSheetDefaults.DragHandle() }
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = AlnoRioTheme.spacings.lg),
                        ) {
                            Text(
                                text = stringResource(R.string.cart_online_only_label_description),
                                color = AlnoRioTheme.colorSystem.text.primary,
                                textAlign = TextAlign.Center,
                                style = AlnoRioTheme.typography.body.base.regular,
                            )
                            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
                            // The close button does not clear the flag right away. Doing so would
                            // remove the sheet before its hide animation could play.
                            PrimaryButtonSmall(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = {
                                    scope.launch {
                                        // hide() suspends until the slide-out animation finishes,
                                        // which is why it runs in the remembered coroutine scope.
                                        sheetState.hide()
                                    }.invokeOnCompletion {
                                        // invokeOnCompletion also runs if the hide is cancelled.
                                        // Checking isVisible keeps the sheet in composition when
                                        // the animation was interrupted while the sheet was still
                                        // showing.
                                        if (!sheetState.isVisible) {
                                            showDigitalInfoSheet = false
                                        }
                                    }
                                },
                                title = stringResource(R.string.cart_online_only_button_close)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a bordered notice whose text comes from a format string filled with seasonText. seasonText
 * is nullable and is passed to format unchanged.
 */
@Composable
private fun YouthUpgradeInfoBlock(modifier: Modifier, seasonText: String?){
    // The clip and the card shape use the same 6dp radius, so the tinted background inside is cut
    // to the same corners as the orange border.
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(width = 1.dp, color = castleOrange)
        ) {
            // The 10% orange background is laid over the white container color, which gives a pale
            // orange fill inside the solid orange border.
            Column(modifier = Modifier
                .background(castleOrange.copy(alpha = 0.1f))
                .padding(AlnoRioTheme.spacings.sm)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_tab_info),
                        contentDescription = stringResource(AlnoRioUiCoreR.string.content_description_info_icon),
                        tint = castleOrange
                    )
                    Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
                    // weight(1f) gives the text the width left beside the icon, so long text wraps
                    // instead of pushing the icon away.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            style = AlnoRioTheme.typography.body.sm.regular,
                            text = stringResource(R.string.renew_card_label_upgrade_to_adult)
                                .format(seasonText)
                        )
                    }
                }
            }
        }
}
