/*
 * Draws one cart row for a new card purchase: an image, title and price, then a birth-year
 * dropdown for youth card products with a year range, and an online-only checkbox with an info
 * bottom sheet when a digital version exists. The row keeps no cart data of its own. Every change
 * is sent out through onViewEvent as a ShopSummaryScreenEvents built from a copy of the item, so
 * the shown values change only when the caller passes back a new item. The only local state is
 * whether the info sheet is shown. rememberProductDefaultImage picks a fallback card drawable by
 * product type for when the image cannot be loaded.
 */
package com.norvilio.shop.ui.summary.components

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
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norvilio.shop.R
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.domain.ShopProductType
import com.norvilio.shop.ui.buycard.components.formatPrice
import com.norvilio.shop.ui.summary.ui.ShopSummaryScreenEvents
import com.norvilio.shop.utils.Cart
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * With the default empty onViewEvent, the dropdown, checkbox and label still draw but taps change
 * nothing, since the item is never changed here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SummaryNewBuyItem(
    item: Cart.Item.BuyNewCard,
    modifier: Modifier = Modifier,
    onViewEvent: (ShopSummaryScreenEvents) -> Unit = {}
) {

    // Background comes before padding in the chain, so the rounded coloured box covers the padding
    // and the content sits inside it.
    Column(
        modifier = modifier
            .background(
                color = AlnoRioTheme.colorSystem.surface.primary,
                shape = RoundedCornerShape(size = 8.dp)
            )
            .padding(all = AlnoRioTheme.spacings.md),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.sm)
        ) {

            // The image sits in a fixed 64 by 46 area, anchored at top-start, and is scaled to
            // fill the width.
            Box(
                modifier = Modifier
                    .width(64.dp)
                    .height(46.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The broken_image drawable shows while loading, and a type-based card drawable
                // shows on error; the error painter is built during composition because
                // rememberProductDefaultImage is itself composable.
                AsyncImage(
                    model = item.product.imageUrl,
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = painterResource(R.drawable.broken_image),
                    error = rememberProductDefaultImage(item.product),
                    contentScale = ContentScale.FillWidth,
                )
            }

            Text(
                modifier = Modifier
                    .weight(weight = 1f),
                text = item.product.title,
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.medium
            )

            // The euro sign is prefixed here, and the number comes from formatPrice applied to the
            // item's price.
            Text(
                text = "€ ${item.price.formatPrice()}",
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.regular
            )

        }

        // The birth-year section needs all three conditions; the two null checks also let the
        // compiler treat both years as non-null for the range built below.
        if (
            item.product.type == ShopProductType.YouthCardPurchase &&
            item.product.yearOfBirthFrom != null &&
            item.product.yearOfBirthTo != null
        ) {

            Spacer(Modifier.height(AlnoRioTheme.spacings.sm))

            // youthAgeError holds a string resource id, and while it is set an error line is drawn
            // above the dropdown, which is also flagged as in error.
            if (item.youthAgeError != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Icon(
                        painter = painterResource(com.norvilio.auth.R.drawable.ic_info),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp),
                        tint = AlnoRioTheme.colorSystem.surface.errorAccent
                    )

                    Spacer(Modifier.width(AlnoRioTheme.spacings.xs))

                    Text(
                        modifier = Modifier,
                        text = stringResource(item.youthAgeError),
                        color = AlnoRioTheme.colorSystem.text.error,
                        style = AlnoRioTheme.typography.body.sm.medium,
                    )

                }

                Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
            }

            // The choices are the inclusive range of years, so 2005 to 2010 gives six entries; if
            // the lower year exceeds the upper one, the list is empty. Choosing a year sends
            // UpdateItem with that year and youthAgeError set to null, so the error line goes away
            // once the caller applies the copy.
            DropDownSelection(
                modifier = Modifier
                    .fillMaxWidth(),
                title = stringResource(R.string.cart_new_card_placeholder_year),
                value = item.selectedYouthAge,
                dropdownValues = (item.product.yearOfBirthFrom..item.product.yearOfBirthTo).toImmutableList(),
                error = item.youthAgeError != null,
            ) { selectedYear ->
                onViewEvent(
                    ShopSummaryScreenEvents.UpdateItem(
                        item.copy(
                            selectedYouthAge = selectedYear,
                            youthAgeError = null
                        )
                    )
                )
            }

        }

        // The online-only option appears only when the product has a digital version.
        if (item.product.digitalProductVersion != null) {

            Spacer(Modifier.height(AlnoRioTheme.spacings.sm))

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Drops the checkbox's minimum touch-target padding
                CompositionLocalProvider(
                    value = LocalMinimumInteractiveComponentSize provides Dp.Unspecified
                ) {
                    // Without a coupon, the new checked value goes straight into an UpdateItem
                    // copy. With a coupon applied, the item is sent unchanged together with the
                    // wanted value as CheckPromoApplicable, and the handler decides.
                    Checkbox(
                        checked = item.onlyDigital,
                        onCheckedChange = {
                            onViewEvent(
                                if (item.appliedCouponCode == null) {
                                    ShopSummaryScreenEvents.UpdateItem(
                                        item.copy(
                                            onlyDigital = it
                                        )
                                    )
                                } else {
                                    ShopSummaryScreenEvents.CheckPromoApplicable(item, it)
                                }
                            )
                        },
                        colors = CheckboxDefaults.colors(
                            checkedColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                            uncheckedColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                        )
                    )
                }

                Spacer(Modifier.width(AlnoRioTheme.spacings.xs))


                // The label works as a second toggle and sends the opposite of the current
                // onlyDigital through the same coupon branch as the checkbox. Indication is null,
                // so there is no ripple, and the remembered interaction source stays the same
                // across recompositions.
                Text(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            onViewEvent(
                                if (item.appliedCouponCode == null) {
                                    ShopSummaryScreenEvents.UpdateItem(
                                        item.copy(
                                            onlyDigital = !item.onlyDigital
                                        )
                                    )
                                } else {
                                    ShopSummaryScreenEvents.CheckPromoApplicable(item, !item.onlyDigital)
                                }
                            )
                        },
                    text = stringResource(R.string.cart_new_card_label_online_only),
                    style = AlnoRioTheme.typography.body.base.regular
                )

                Spacer(Modifier.width(AlnoRioTheme.spacings.xs))

                // This visibility flag is local to the row and starts false again whenever the row
                // re-enters composition.
                var showDigitalInfoSheet by remember {
                    mutableStateOf(false)
                }
                val sheetState = rememberModalBottomSheetState()
                val sheetScope = rememberCoroutineScope()

                // Tapping the icon only sets the flag; the sheet below is composed on the next
                // recomposition.
                Icon(
                    modifier = Modifier
                        .size(20.dp)
                        .clickable {
                            showDigitalInfoSheet = true
                        },
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = "info icon",
                    tint = AlnoRioTheme.colorSystem.buttons.primary
                )

                if (showDigitalInfoSheet) {
                    // The sheet exists only while the flag is true. A dismiss request, such as a
                    // tap on the scrim, clears the flag and removes it. The drag handle is an
                    // empty slot, so none is drawn.
                    ModalBottomSheet(
                        onDismissRequest = {
                            showDigitalInfoSheet = false
                        },
                        containerColor = AlnoRioTheme.colorSystem.surface.primary,
                        scrimColor = Color(0x66000000),
                        dragHandle = {},
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = AlnoRioTheme.spacings.lg
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // Center alignment only affects the lines inside this Text's own
                            // width.
                            Text(
                                text = stringResource(R.string.cart_online_only_label_description),
                                color = AlnoRioTheme.colorSystem.text.primary,
                                textAlign = TextAlign.Center,
                                style = AlnoRioTheme.typography.body.base.regular
                            )

                            Spacer(modifier = Modifier.height(height = AlnoRioTheme.spacings.lg))

                            PrimaryButtonSmall(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                title = stringResource(R.string.cart_online_only_button_close)
                            ) {
                                // The close button runs hide on sheetState in a coroutine and
                                // clears the flag only after that coroutine ends and sheetState
                                // reports that it is not visible.
                                sheetScope.launch {
                                    sheetState.hide()
                                }.invokeOnCompletion {
                                    if (!sheetState.isVisible) {
                                        showDigitalInfoSheet = false
                                    }
                                }
                            }

                        }
                    }
                }

            }

        }

    }

}

/**
 * Every ShopProductType gets a drawable. The when is used as a value and has no else branch, so a
 * new product type will not compile until it is given a branch here. The local named color holds a
 * drawable resource id, not a colour.
 */
@Composable
fun rememberProductDefaultImage(product: ShopProduct): Painter {
    val color = when (product.type) {
        // Adult purchases, renewals, digital adult purchases and youth-to-adult upgrades all share
        // the adult card image.
        ShopProductType.AdultCardPurchase,
        ShopProductType.AdultCardRenewal,
        ShopProductType.DigitalAdultCardPurchase,
        ShopProductType.YouthAdultUpgradePurchase -> R.drawable.erw_card

        // Youth purchases and renewals both map to jug_card; for example, a YouthCardRenewal whose
        // image fails to load shows that drawable.
        ShopProductType.YouthCardPurchase,
        ShopProductType.YouthCardRenewal,
        -> R.drawable.jug_card

        // Additional cards and unknown types reuse broken_image, the same drawable the row shows
        // while loading.
        ShopProductType.CardAdditional,
        ShopProductType.Unknown -> R.drawable.broken_image
    }
    return painterResource(color)
}
