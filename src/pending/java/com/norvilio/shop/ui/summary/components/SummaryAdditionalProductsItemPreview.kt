/*
 * Previews SummaryAdditionalProductsItem at full width in the app theme with one product from
 * PreviewDataFactory. The product is created inside remember, so recompositions of the preview
 * reuse the same instance instead of building a new one. The list and the set passed in are built
 * with the kotlinx persistentListOf and persistentSetOf builders.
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
import com.norvilio.shop.utils.PreviewDataFactory
import com.norvilio.ui_core.theme.AlnoRioTheme

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf


@Composable
@Preview
private fun SummaryPromoCodeItemPreview() {
    // With no products added and no handler, the preview shows one unchecked row that ignores
    // taps.
    val product = remember { PreviewDataFactory.createCardAdditionalShopProduct() }
    // The theme wraps the item so it renders with the app's theme values.
    AlnoRioTheme {
        // The products list holds exactly one element, and the added set is empty, so the preview
        // shows a single row in its not-added form.
        SummaryAdditionalProductsItem(
            modifier = Modifier.fillMaxWidth(),
            products = persistentListOf(product),
            addedProducts = persistentSetOf()
        )
    }
}
