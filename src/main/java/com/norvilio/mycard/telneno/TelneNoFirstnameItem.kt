/*
 * Shows the holder's first name from the screen state in a disabled, full-width text field with a
 * placeholder, followed by a small spacer.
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

class TelneNoFirstnameItem(private val state: TelneNoScreenState) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        AlnoRioTextField(
            value = state.firstname,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
            placeholder = { Text(text = "Prénom du porteur") },
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
    }
}
