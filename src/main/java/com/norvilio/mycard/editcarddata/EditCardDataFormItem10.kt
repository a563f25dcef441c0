/*
 * Renders the zipcode and city row of the edit-card form as a lazy-list item. Both fields read
 * their text from the screen state and send each keystroke back as a SetZipcode or SetCity event,
 * so what they show changes only through the state. A field is marked as an error when its error
 * in the state is non-null. While either error exists, a shared message block is inserted under
 * the row before the closing gap.
 */
package com.norvilio.mycard.editcarddata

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

@Suppress("unused")
internal class EditCardDataFormItem10(
    private val state: EditCardDataScreenState,
    private val onTriggerEvent: (EditCardDataScreenEvents) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
            ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights split the width left after the spacer 1 : 2.2, so the zipcode gets about
            // 31% and the city about 69%; with 320 dp left, that is 100 dp and 220 dp.
            AlnoRioTextField(
                value = state.zipcode,
                onValueChange = {
                    onTriggerEvent(EditCardDataScreenEvents.SetZipcode(it))
                },
                modifier = Modifier.weight(1f),
                label = { Text(stringResource(R.string.edit_card_placeholder_zipcode)) },
                singleLine = true,
                isError = state.zipcodeError != null
            )
            Spacer(Modifier.width(AlnoRioTheme.spacings.sm))
            AlnoRioTextField(
                value = state.city,
                onValueChange = {
                    onTriggerEvent(EditCardDataScreenEvents.SetCity(it))
                },
                modifier = Modifier.weight(2.2f),
                label = { Text(stringResource(R.string.edit_card_placeholder_city)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words
                ),
                isError = state.cityError != null
            )
        }
        if (state.zipcodeError != null || state.cityError != null) {
            Spacer(Modifier.height(AlnoRioTheme.spacings.xs))
            // A prepared combined error list is used whenever it is present; otherwise the second
            // component of each non-null error is collected, so with only a city error the list
            // holds one entry.
            ErrorMessage(
                modifier = Modifier
                    .fillMaxWidth()
                ,
                errors = state.combined2LineZipCityError ?: listOfNotNull(
                    state.zipcodeError?.second,
                    state.cityError?.second,
                ),
            )
        }
        Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
    }
}
