/*
 * Renders the country row of the edit-card form as a lazy-list item: a full-width picker, titled
 * from a string resource, shows state.country and reports each picked value as a SetCountry event,
 * followed by a small gap.
 */
package com.norvilio.mycard.editcarddata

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

@Suppress("unused")
internal class EditCardDataFormItem11(
    private val state: EditCardDataScreenState,
    private val onTriggerEvent: (EditCardDataScreenEvents) -> Unit
) {
    /**
     * Nothing here keeps the picked value; the picker displays only what state.country holds, so a
     * choice appears once updated state reaches this item.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // The unnamed null is the picker's fourth argument; it compiles only while modifier, title
        // and data keep their declared positions.
        AlnoRioCountryPicker(
            modifier = Modifier
                .fillMaxWidth()
            ,
            title = stringResource(R.string.edit_card_placeholder_country),
            data = state.country,
            null,
            onCountryPicked = {
                onTriggerEvent(EditCardDataScreenEvents.SetCountry(it))
            }
        )
        Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
    }
}
