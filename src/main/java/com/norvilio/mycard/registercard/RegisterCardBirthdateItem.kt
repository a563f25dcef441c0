/*
 * Renders the birthdate field of the register-card form as a full-width date picker, followed by a
 * medium spacer. The shown date and the error come from the screen state, and the error text is
 * resolved through the held Context. A picked date is only reported upward as a SetBirthdate
 * event, so the picker shows it once the state owner applies the event.
 */
package com.norvilio.mycard.registercard

import android.content.Context

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norvilio.core.utils.PastSelectableDates
import com.norvilio.mycard.R
import com.norvilio.ui_core.components.AlnoRioDatePicker
import com.norvilio.ui_core.theme.AlnoRioTheme

import org.joda.time.LocalDate

/**
 * Birthdate selection item for the register card screen.
 * Displays a date picker allowing users to select their birthdate.
 */
internal class RegisterCardBirthdateItem(
    private val state: RegisterCardScreenState,
    private val context: Context,
    private val onTriggerEvent: (RegisterCardScreenEvents) -> Unit,
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun invoke(scope: LazyItemScope) {
        // The callback is remembered with onTriggerEvent as its key, so one instance is reused
        // across recompositions until a different handler is passed. Each picked date is wrapped
        // in a new LocalDate before it is sent.
        AlnoRioDatePicker(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.register_card_placeholder_birthdate),
            date = state.birthdate,
            selectableDates = PastSelectableDates(),
            error = state.birthdateError?.resolve(context),
            onDatePicked = remember(onTriggerEvent) {
                { localDate: LocalDate ->
                    onTriggerEvent(
                        RegisterCardScreenEvents.SetBirthdate(
                            LocalDate(localDate)
                        )
                    )
                }
            }
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
