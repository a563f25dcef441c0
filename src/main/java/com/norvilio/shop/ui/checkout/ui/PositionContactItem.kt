/*
 * Draws the position row of the checkout contact list: a single-line field showing
 * state.positionContact and reporting each edit as a SetPositionContact event. Error styling and
 * the PositionContactError message appear only while state.positionContactError is non-null.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norvilio.shop.R
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Position row; unlike the name fields it sets no capitalization, so AlnoRioTextField's keyboard
 * defaults apply.
 */
internal class PositionContactItem(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
) {

    /**
     * The unnamed LazyItemScope receiver is unused in the body but restricts calls to lazy list
     * item content.
     */
    context(_: LazyItemScope)
    @Composable
    operator fun invoke() {
        AlnoRioTextField(
            value = state.positionContact,
            onValueChange = remember(onTriggerEvent) {
                { onTriggerEvent(ShopCheckoutScreenEvents.SetPositionContact(it)) }
            },
            modifier = Modifier
                .fillMaxWidth(),
            placeholder = {
                Text(
                    text = stringResource(R.string.position),
                )
            },
            isError = state.positionContactError != null,
            supportingText = if (state.positionContactError != null) {{
                // A new PositionContactError is built each time this slot composes, so it reads
                // the same state instance this item holds.
                PositionContactError(state)()
            }} else null,
            singleLine = true,
        )
        Spacer(
            modifier = Modifier.height(AlnoRioTheme.spacings.md)
        )
    }
}
