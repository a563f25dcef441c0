/*
 * Renders the salutation choice of the register-card form as a full-width dropdown followed by a
 * medium spacer. The options are every Salutation enum entry in declaration order, each labelled
 * through RegisterCardSalutationLabel. The current choice is read from state.salutation, and a new
 * one is only reported as a SetSalutation event for the state owner to apply.
 */
package com.norvilio.mycard.registercard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norvilio.core.entities.domain.Salutation
import com.norvilio.mycard.R
import com.norvilio.ui_core.components.DropDownSelectionFormField
import com.norvilio.ui_core.theme.AlnoRioTheme

import kotlinx.collections.immutable.toImmutableList

/**
 * Salutation selection item for the register card screen.
 * Displays a dropdown with all salutation entries.
 */
internal class RegisterCardSalutationItem(
    private val state: RegisterCardScreenState,
    private val onTriggerEvent: (RegisterCardScreenEvents) -> Unit,
) {

    @Composable
    fun invoke(scope: LazyItemScope) {
        // The onSelected lambda is remembered against onTriggerEvent, so it is rebuilt only when a
        // different event handler is supplied.
        DropDownSelectionFormField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.register_card_placeholder_salutation),
            selected = state.salutation,
            items = Salutation.entries.toImmutableList(),
            onSelected = remember(onTriggerEvent) {
                { salutation: Salutation ->
                    onTriggerEvent(RegisterCardScreenEvents.SetSalutation(salutation))
                }
            },
            optionText = { RegisterCardSalutationLabel(it) }
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
