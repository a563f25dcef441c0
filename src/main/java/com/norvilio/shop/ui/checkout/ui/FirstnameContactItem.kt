/*
 * Draws the first-name row of the checkout contact list as a single-line field bound to
 * state.firstnameContact, turning each edit into a SetFirstnameContact event. Because the shown
 * value comes only from state, edits appear only after a new state arrives. A non-null
 * state.firstnameContactError both marks the field as an error and fills its supporting slot
 * through FirstnameErrorItem.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization

import com.norvilio.shop.R
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

internal class FirstnameContactItem(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
) {

    context(_: LazyItemScope)
    @Composable
    operator fun invoke() {
        // remember keyed on onTriggerEvent reuses one change lambda across recompositions until
        // the callback itself changes; Words capitalization starts each word of a double first
        // name in upper case.
        AlnoRioTextField(
            value = state.firstnameContact,
            onValueChange = remember(onTriggerEvent) {
                { onTriggerEvent(ShopCheckoutScreenEvents.SetFirstnameContact(it)) }
            },
            modifier = Modifier
                .fillMaxWidth(),
            placeholder = {
                Text(
                    text = stringResource(R.string.firstname),
                )
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words
            ),
            isError = state.firstnameContactError != null,
            supportingText = if (state.firstnameContactError != null) {{
                FirstnameErrorItem(state).invoke()
            }} else null,
            singleLine = true,
        )
        Spacer(
            modifier = Modifier
                .height(AlnoRioTheme.spacings.md)
        )
    }
}
