/*
 * Lays out the customer-type picker for one lazy list item: a full-width row holding the private
 * radio and its label, then the business radio and its label, with vertical spacing above and
 * below. Radios and labels all send SetCustomerType through the shared callback, and which radio
 * is checked follows state.customerType, so the row changes only after the state holder applies
 * the event.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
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

internal class CheckoutFormCustomerTypeItem(
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
    private val state: CheckoutFormDataState,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Spacer(Modifier.height(AlnoRioTheme.spacings.md))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Dp.Unspecified switches off the minimum touch-target size that Material3 otherwise
            // enforces around RadioButton, keeping each radio snug to its label; the one provided
            // value is reused for both radios.
            val minInteractiveSize = LocalMinimumInteractiveComponentSize provides Dp.Unspecified
            CompositionLocalProvider(minInteractiveSize) {
                CheckoutFormPrivateRadio(state, onTriggerEvent).invoke()
            }
            Spacer(Modifier.width(AlnoRioTheme.spacings.sm))
            // remember keeps one interaction source across recompositions; with indication = null
            // the label takes taps without a ripple, giving the private option a larger hit area.
            val interactionSource = remember { MutableInteractionSource() }
            Text(
                text = stringResource(id = R.string.checkout_label_private_customer),
                style = AlnoRioTheme.typography.body.base.regular,
                color = AlnoRioTheme.colorSystem.text.primary,
                modifier =
                    Modifier.clickable(interactionSource = interactionSource, indication = null) {
                        onTriggerEvent(ShopCheckoutScreenEvents.SetCustomerType(CustomerType.PRIVATE))
                    },
            )

            // The wider xl gap sets the two option groups apart, while the sm gaps bind each radio
            // to its own label.
            Spacer(Modifier.width(AlnoRioTheme.spacings.xl))

            CompositionLocalProvider(minInteractiveSize) {
                CheckoutFormBusinessRadio(state, onTriggerEvent).invoke()
            }
            Spacer(Modifier.width(AlnoRioTheme.spacings.sm))
            // A separate source keeps the business label's press state apart from the private
            // label's.
            val businessInteractionSource = remember { MutableInteractionSource() }
            Text(
                text = stringResource(id = R.string.checkout_label_corporate_customer),
                style = AlnoRioTheme.typography.body.base.regular,
                color = AlnoRioTheme.colorSystem.text.primary,
                modifier =
                    Modifier.clickable(
                        interactionSource = businessInteractionSource,
                        indication = null,
                    ) {
                        onTriggerEvent(ShopCheckoutScreenEvents.SetCustomerType(CustomerType.BUSINESS))
                    },
            )
        }
        Spacer(Modifier.height(AlnoRioTheme.spacings.md))
    }
}
