/*
 * Shows the birthdate as a read-only lazy-list item. The disabled field has a no-op change handler
 * and a trailing icon, and it formats state.birthdate as two-digit day, two-digit month and
 * four-digit year separated by dots. A small spacer follows.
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

class BirthdateFieldItem(private val state: EditCardDataScreenState) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, i: Int) {
        if ((i and 0x11) != 0x10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1351393704,
                    i,
                    -1,
                    "com.norvilio.mycard.editcarddata.EditCardDataForm.<anonymous>.<anonymous>.<anonymous> (EditCardDataScreen.kt:358)"
                )
            }
            // A null birthdate becomes an empty string through orEmpty. Because enabled is false
            // and onValueChange does nothing, typed input never reaches state, and the value can
            // only change when state.birthdate changes.
            AlnoRioTextField(
                value = state.birthdate?.toString("dd.MM.yyyy").orEmpty(),
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                label = `ComposableSingletons$EditCardDataScreenKt`.lambda_6,
                trailingIcon = `ComposableSingletons$EditCardDataScreenKt`.lambda_7,
                singleLine = true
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
