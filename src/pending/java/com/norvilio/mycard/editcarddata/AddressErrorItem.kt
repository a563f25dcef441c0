/*
 * Composable content that shows the first address line's validation message at full width, read
 * from state.addressLine1Error. AddressLine1FieldItem wraps it with rememberComposableLambda and
 * passes it as the text field's supporting text, and does so only while that error is non-null.
 */
package com.norvilio.mycard.editcarddata

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.norvilio.ui_core.components.ErrorMessage

class AddressErrorItem(private val state: EditCardDataScreenState) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // The body runs unless the masked change flags equal 2 and the composer reports skipping;
        // in that case skipToGroupEnd keeps the earlier output.
        if ((i and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // The trace start and end calls are paired under the same isTraceInProgress check,
                // so the body must not return early between them.
                traceEventStart(
                    -1558696815,
                    i,
                    -1,
                    "com.norvilio.mycard.editcarddata.EditCardDataForm.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditCardDataScreen.kt:453)"
                )
            }
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                state.addressLine1Error
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
