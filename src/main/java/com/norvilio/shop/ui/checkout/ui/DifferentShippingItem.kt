/*
 * Renders a checkbox row that lets the shopper choose a shipping address different from the
 * billing one. Neither the checkbox nor its label changes any state itself: both send a
 * SetDifferentAddressForShipping event through onTriggerEvent. The tick is read from
 * state.differentShippingAddress, so the row only changes once the caller supplies a new state.
 * Content is an extension on LazyItemScope, so it has to be called from inside a lazy list item.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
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
import androidx.compose.ui.unit.Dp

import com.norvilio.shop.R
import com.norvilio.ui_core.theme.AlnoRioTheme

internal class DifferentShippingItem(
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
    private val state: CheckoutFormDataState,
) {

    @Composable
    fun LazyItemScope.Content() {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Setting the minimum interactive size to Dp.Unspecified turns off the padding
            // Material3 adds to reach its minimum touch target. The checkbox then sits at its
            // drawn size right next to the label.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                // The checked fill and both border colours use the same accent, so the outline
                // looks the same whether the box is ticked or not.
                Checkbox(
                    checked = state.differentShippingAddress,
                    onCheckedChange = {
                        onTriggerEvent(ShopCheckoutScreenEvents.SetDifferentAddressForShipping(it))
                    },
                    colors = CheckboxDefaults.colors().copy(
                        checkedBoxColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                        checkedBorderColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                        uncheckedBorderColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                    ),
                )
            }
            Spacer(Modifier.width(AlnoRioTheme.spacings.xs))
            // The label is also a toggle target. Passing indication = null gives it no ripple, so
            // only the checkbox shows a visual change.
            Text(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // The label sends the opposite of the current value, mirroring the checkbox,
                    // which passes its new value directly. For example, if
                    // differentShippingAddress is false, a tap sends
                    // SetDifferentAddressForShipping(true).
                    onTriggerEvent(
                        ShopCheckoutScreenEvents.SetDifferentAddressForShipping(
                            !state.differentShippingAddress
                        )
                    )
                },
                text = stringResource(R.string.checkout_label_different_delivery_address),
                style = AlnoRioTheme.typography.body.base.regular,
                color = AlnoRioTheme.colorSystem.text.primary,
            )
        }
    }
}
