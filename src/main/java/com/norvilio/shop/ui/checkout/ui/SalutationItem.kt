/*
 * Builds the salutation dropdowns of the checkout form. Both variants offer every Salutation
 * entry, show the value currently held in CheckoutFormDataState and report a choice as an event
 * through onTriggerEvent. invoke works on the contact salutation, while the lambda returned by
 * person works on salutation and serves as lazy list item content.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.shop.R
import com.norvilio.ui_core.components.DropDownSelectionFormField
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.collections.immutable.toImmutableList

internal class SalutationItem(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
) {
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
    ) {
        DropDownSelectionFormField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.checkout_placeholder_salutation),
            selected = state.salutationContact,
            items = Salutation.entries.toImmutableList(),
            optionText = {
                when (it) {
                    Salutation.WOMAN -> stringResource(R.string.general_salutation_label_woman)
                    Salutation.MAN -> stringResource(R.string.general_salutation_label_man)
                    Salutation.NO_INFO -> stringResource(R.string.general_salutation_label_no_information)
                }
            },
            onSelected = {
                onTriggerEvent(
                    ShopCheckoutScreenEvents.SetSalutationContact(
                        it,
                    ),
                )
            },
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }

    companion object {
        /**
         * Returns composable content instead of drawing it, so the caller supplies the
         * LazyItemScope receiver. The lambda reads the state object passed to person, not one
         * looked up later.
         */
        fun person(
            state: CheckoutFormDataState,
            onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
        ): @Composable LazyItemScope.() -> Unit = {
            DropDownSelectionFormField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.checkout_placeholder_salutation),
                selected = state.salutation,
                items = Salutation.entries.toImmutableList(),
                optionText = SalutationLabel,
                onSelected = {
                    onTriggerEvent(
                        ShopCheckoutScreenEvents.SetSalutation(
                            salutation = it
                        )
                    )
                },
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
        }
    }
}
