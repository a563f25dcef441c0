/*
 * Renders the checkout birthdate row of a lazy list: a date picker showing the form state's
 * birthdate, then a spacer. A picked value is not stored here but sent out as a SetBirthdate
 * event, so the picker changes only once the caller passes back new state.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norvilio.core.utils.PastSelectableDates
import com.norvilio.shop.R
import com.norvilio.ui_core.components.AlnoRioDatePicker
import com.norvilio.ui_core.theme.AlnoRioTheme

import org.joda.time.LocalDate

internal class BirthdateItem(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        AlnoRioDatePicker(
            modifier = Modifier
                .fillMaxWidth(),
            title = stringResource(R.string.checkout_placeholder_birthdate),
            date = state.birthdate,
            selectableDates = PastSelectableDates(),
            error = null,
            onDatePicked = remember(onTriggerEvent) { {
                // The picked value is wrapped in a Joda LocalDate. The surrounding remember, keyed
                // on onTriggerEvent, keeps this lambda the same across recompositions.
                onTriggerEvent(ShopCheckoutScreenEvents.SetBirthdate(birthdate = LocalDate(it)))
            }},
        )

        Spacer(Modifier.height(AlnoRioTheme.spacings.md))
    }
}
