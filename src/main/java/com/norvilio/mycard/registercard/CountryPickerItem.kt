/*
 * Renders the country field of the card registration form as one lazy-list item. It reads the
 * chosen country and its error from the screen state and reports a new pick as a SetCountry event,
 * so the selection changes only after the event handler updates the state and the item recomposes.
 */
package com.norvilio.mycard.registercard

import android.content.Context

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norvilio.mycard.R
import com.norvilio.ui_core.components.AlnoRioCountryPicker
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * The context is kept only to turn the optional country error into display text.
 */
internal class CountryPickerItem(
    private val state: RegisterCardScreenState,
    private val context: Context,
    private val onTriggerEvent: (RegisterCardScreenEvents) -> Unit,
) {
    
    @Composable
    operator fun LazyItemScope.invoke() {
        AlnoRioCountryPicker(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.register_card_placeholder_country),
            data = state.country,
            errorMessage = state.countryError?.resolve(context),
            onCountryPicked = { onTriggerEvent(RegisterCardScreenEvents.SetCountry(it)) },
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
