/*
 * Lazy-list item that shows state.lastname in a disabled single-line field with a no-op change
 * handler, so the last name is visible but cannot be edited in this form. A small spacer follows.
 * When the change flags and the composer allow skipping, it skips to the end of its group instead
 * of drawing again.
 */
package com.norvilio.mycard.editcarddata

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

class LastNameFieldItem(private val state: EditCardDataScreenState) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, i: Int) {
        if ((i and 0x11) != 0x10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    689281401,
                    i,
                    -1,
                    "com.norvilio.mycard.editcarddata.EditCardDataForm.<anonymous>.<anonymous>.<anonymous> (EditCardDataScreen.kt:343)"
                )
            }
            // As with the email field, the value is passed as it is and no error state or
            // supporting text is set. Since onValueChange does nothing, only a new state.lastname
            // changes what is displayed.
            AlnoRioTextField(
                value = state.lastname,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                label = `ComposableSingletons$EditCardDataScreenKt`.lambda_5,
                singleLine = true,
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
