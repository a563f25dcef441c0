/*
 * Renders the editable first address line as a lazy-list item. The field shows state.addressLine1,
 * and each edit is sent through onTriggerEvent as a SetAddressLine1 event instead of being stored
 * here, so the shown text comes only from state. state.addressLine1Error drives both the error
 * styling and, through AddressErrorItem, the message under the field. A small spacer follows to
 * separate the field from the next item.
 */
package com.norvilio.mycard.editcarddata

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization

import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

class AddressLine1FieldItem(
    private val state: EditCardDataScreenState,
    private val onTriggerEvent: (EditCardDataScreenEvents) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, i: Int) {
        // The body is skipped only when the masked change flags equal 0x10 and the composer
        // reports skipping; any other combination draws the field again.
        if ((i and 0x11) != 0x10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1137776618,
                    i,
                    -1,
                    "com.norvilio.mycard.editcarddata.EditCardDataForm.<anonymous>.<anonymous>.<anonymous> (EditCardDataScreen.kt:433)"
                )
            }
            // onValueChange passes the field's full new text inside the event, and the field's
            // value is read back only from state.addressLine1.
            AlnoRioTextField(
                value = state.addressLine1,
                onValueChange = { onTriggerEvent(EditCardDataScreenEvents.SetAddressLine1(it)) },
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words
                ),
                isError = state.addressLine1Error != null,
                label = `ComposableSingletons$EditCardDataScreenKt`.lambda_9,
                supportingText = if (state.addressLine1Error != null) rememberComposableLambda(
                    -1558696815,
                    true,
                    AddressErrorItem(state)
                ) as @Composable () -> Unit else null,
                singleLine = true,
            )
            // The small spacer is part of this item, so the gap moves with the field if items are
            // reordered.
            Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
