/*
 * Renders a titled list of extra products on the summary screen, one row per product with a
 * checkbox, the product title and a free label. The rows hold no selection state of their own.
 * Checked state is read from addedProducts. Both the checkbox and a tap on the title send
 * IncludeAdditionalProduct through onViewEvent, so the caller must update addedProducts before a
 * checkbox changes.
 */
package com.norvilio.shop.ui.summary.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.norvilio.shop.R
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.ui.summary.ui.ShopSummaryScreenEvents
import com.norvilio.ui_core.theme.AlnoRioTheme

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Rows follow the order of products, and a row is checked when addedProducts contains that
 * product, so the check depends on ShopProduct equality. With the default onViewEvent, taps do
 * nothing. An empty products list shows only the heading.
 */
@Composable
fun SummaryAdditionalProductsItem(
    modifier: Modifier = Modifier,
    products: ImmutableList<ShopProduct>,
    addedProducts: ImmutableSet<ShopProduct>,
    onViewEvent: (ShopSummaryScreenEvents) -> Unit = {}
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(id = R.string.cart_additional_card_label_section_title),
            style = AlnoRioTheme.typography.headlines.graebenbach.h2,
            color = AlnoRioTheme.colorSystem.text.primary
        )
        // The spacer comes before each row, so the gap under the heading equals the gap between
        // rows, and nothing trails the last row.
        products.forEach { product ->
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Drops the checkbox's minimum touch target so it aligns with the text
                CompositionLocalProvider(
                    LocalMinimumInteractiveComponentSize provides Dp.Unspecified
                ) {
                    // The checkbox passes its requested new value as include, so tapping an
                    // unchecked product sends include = true.
                    Checkbox(
                        checked = addedProducts.contains(product),
                        onCheckedChange = {
                            onViewEvent(
                                ShopSummaryScreenEvents.IncludeAdditionalProduct(
                                    shopProduct = product,
                                    include = it
                                )
                            )
                        },
                        colors = CheckboxDefaults.colors(
                            checkedColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                            uncheckedColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                        )
                    )
                }
                Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
                // weight(1f) gives the title all the width the checkbox and label leave, which
                // pushes the free label to the row's end. A tap sends the opposite of the
                // product's current membership, the same value the checkbox would send. indication
                // = null shows no ripple on the title.
                Text(
                    modifier = Modifier.weight(1f).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            onViewEvent(
                                ShopSummaryScreenEvents.IncludeAdditionalProduct(
                                    shopProduct = product,
                                    include = !addedProducts.contains(product)
                                )
                            )
                        }
                    ),
                    text = product.title,
                    style = AlnoRioTheme.typography.body.base.regular,
                    color = AlnoRioTheme.colorSystem.text.primary
                )
                Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
                // This label reads the same on every row and takes nothing from the product.
                Text(
                    text = stringResource(id = R.string.cart_additional_card_label_free),
                    style = AlnoRioTheme.typography.body.base.medium,
                    color = AlnoRioTheme.colorSystem.text.primary
                )
            }
        }
    }
}
