/*
 * Renders the static header of the registration form: a title, the card number in a disabled text
 * field, a divider, the ticket name and the required-field note, each separated by themed spacing.
 * It only reads the state and takes no event callback, so nothing here can change the form.
 */
package com.norvilio.mycard.registercard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norvilio.mycard.R
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

internal class RegisterCardFormFieldsItem(
    private val state: RegisterCardScreenState,
) {
    
    @Composable
    fun LazyItemScope.invoke() {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.register_card_label_title),
            style = AlnoRioTheme.typography.headlines.graebenbach.h2,
            color = AlnoRioTheme.colorSystem.text.primary,
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))

        // Read-only display of the card number; input changes are ignored
        AlnoRioTextField(
            value = state.cardNumber.toString(),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
            label = { SuccessIcon(modifier = Modifier.noRippleClickable {  }) },
            singleLine = true,
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))

        // A 1.5 dp rule in the primary border colour separates the card number from the ticket
        // details below it.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.5.dp,
            color = AlnoRioTheme.colorSystem.border.primary,
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = state.ticketName,
            style = AlnoRioTheme.typography.body.lg.medium,
            color = AlnoRioTheme.colorSystem.text.accent,
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.register_card_label_required_field),
            style = AlnoRioTheme.typography.body.xs.regular,
            color = AlnoRioTheme.colorSystem.text.primary,
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
    }
}
