/*
 * Shows the stored salutation as a read-only text field labelled "Anrede". It maps the salutation
 * value to a localized label string, then adds a small gap below the field.
 */
package com.norvilio.mycard.editcarddata

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.mycard.R
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun LazyItemScope.SalutationFieldItem(state: EditCardDataScreenState) {
    val modifier = Modifier.fillMaxWidth()
    val selectedSalutation = state.salutation
    // WOMAN and MAN each get their own label, and any other value falls back to the no-information
    // label, so the field always shows some text.
    val label: String = stringResource(
        id = when (selectedSalutation) {
            Salutation.WOMAN -> R.string.general_salutation_label_woman
            Salutation.MAN -> R.string.general_salutation_label_man
            else -> R.string.general_salutation_label_no_information
        }
    )

    // The field displays the mapped label rather than the enum name. Since it is disabled and
    // ignores input, the salutation can't be changed here.
    AlnoRioTextField(
        value = label,
        onValueChange = {},
        label = {
            Text(
                text = "Anrede",
                style = AlnoRioTheme.typography.body.base.regular
            )
        },
        enabled = false,
        singleLine = true,
        modifier = modifier
    )
    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
}
