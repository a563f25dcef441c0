/*
 * Renders the birthdate row of a lazy list as a full-width date picker, with a medium spacer below
 * it. The picker takes its date and error from the screen state. A picked date is not stored here:
 * it is sent as a SetBirthdate event through the injected callback, so the shown date changes only
 * when a new state reaches this item.
 */
package com.norvilio.mycard.telneno

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.norvilio.mycard.R
import com.norvilio.ui_core.components.AlnoRioDatePicker
import com.norvilio.ui_core.theme.AlnoRioTheme

import org.joda.time.LocalDate

class TelneNoBirthdateItem(
    private val state: TelneNoScreenState,
    private val onTriggerEvent: (TelneNoScreenEvents) -> Unit,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun invoke(itemScope: LazyItemScope) {
        // The context is read during composition so that birthdateError can be turned into text.
        // With no error, the picker gets null and shows none.
        val context = LocalContext.current

        AlnoRioDatePicker(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.add_registered_card_placeholder_birthday),
            date = state.birthdate,
            selectableDates = DatePickerDefaults.AllDates,
            error = state.birthdateError?.resolve(context),
            onDatePicked = { onTriggerEvent(TelneNoScreenEvents.SetBirthdate(it)) },
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
