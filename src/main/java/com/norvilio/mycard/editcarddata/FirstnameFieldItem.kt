/*
 * Shows the card holder's first name from the screen state as a read-only, single-line text field
 * labelled "Vorname", then adds a small gap below it for the next item in the list.
 */
package com.norvilio.mycard.editcarddata

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun LazyItemScope.FirstnameFieldItem(state: EditCardDataScreenState) {
    val modifier = Modifier.fillMaxWidth()
    // With enabled false and an empty onValueChange, typing can never change the shown value, so
    // only a new state.firstname updates the field.
    AlnoRioTextField(
        value = state.firstname,
        onValueChange = {},
        label = {
            Text(
                text = "Vorname",
                style = AlnoRioTheme.typography.body.base.regular
            )
        },
        enabled = false,
        singleLine = true,
        modifier = modifier
    )
    // The small spacing keeps this field apart from whatever lazy item follows it.
    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
}
