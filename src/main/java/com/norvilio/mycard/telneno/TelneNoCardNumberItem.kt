/*
 * Shows the card number from the screen state in a disabled, full-width text field with a
 * placeholder, followed by a large spacer. The user cannot edit the field.
 */
package com.norvilio.mycard.telneno

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

class TelneNoCardNumberItem(private val state: TelneNoScreenState) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        AlnoRioTextField(
            value = state.cardNumber.toString(),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
            placeholder = { Text(text = "Numéro de la carte") },
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
    }
}
