/*
 * Renders the zip code and city inputs of the card registration form as one lazy-list item. Each
 * field reads its value from the screen state and sends every edit back as an event through
 * onTriggerEvent. The shown text therefore changes only after the state is updated. An error on
 * either field turns on that field's error styling and shows one shared message below the row.
 */
package com.norvilio.mycard.registercard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization

import com.norvilio.mycard.R
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

import kotlin.collections.listOfNotNull

internal class ZipCodeCityRow(
    private val state: RegisterCardScreenState,
    private val onTriggerEvent: (RegisterCardScreenEvents) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            val zipcode: String = state.zipcode
            val zipcodeError: Boolean = state.zipcodeError != null
            // Weights 1 and 2.2 split the width left after the spacer. For example, with 320 dp
            // free the zip field gets 100 dp and the city field gets 220 dp.
            AlnoRioTextField(
                zipcode,
                { onTriggerEvent(RegisterCardScreenEvents.SetZipcode(it)) },
                Modifier.weight(1.0f),
                label = { Text(text = stringResource(id = R.string.register_card_placeholder_zip_code)) },
                isError = zipcodeError,
                singleLine = true,
            )
            Spacer(modifier = Modifier
                .width(AlnoRioTheme.spacings.md))
            val city: String = state.city
            val cityError: Boolean = state.cityError != null
            AlnoRioTextField(
                city,
                { onTriggerEvent(RegisterCardScreenEvents.SetCity(it)) },
                Modifier.weight(2.2f),
                label = { Text(text = stringResource(id = R.string.register_card_placeholder_city)) },
                isError = cityError,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                singleLine = true,
            )
        }
        // This xs gap is always added, even when there is no error, before the closing md gap.
        Spacer(modifier = Modifier
            .height(AlnoRioTheme.spacings.xs))
        // The message uses the combined two-line text if there is one. Otherwise it lists the
        // second element of each non-null error pair, zip first, so a single failing field gives a
        // single line.
        if (state.zipcodeError != null || state.cityError != null) {
            ErrorMessage(
                Modifier.fillMaxWidth(),
                // Falls back to the separate field errors when no combined message is available
                state.combined2LineZipCityError
                    ?: listOfNotNull(state.zipcodeError?.second, state.cityError?.second),
            )
        }
        Spacer(modifier = Modifier
            .height(AlnoRioTheme.spacings.md))
    }
}
