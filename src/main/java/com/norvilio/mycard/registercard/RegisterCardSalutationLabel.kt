/*
 * Turns a Salutation into its localized label string for the registration form. Because the when
 * is used as an expression, every Salutation case needs a branch, so adding a case stops
 * compilation until it gets a label here.
 */
package com.norvilio.mycard.registercard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norvilio.core.entities.domain.Salutation
import com.norvilio.mycard.R

internal object RegisterCardSalutationLabel {
    @Composable
    operator fun invoke(salutation: Salutation) = stringResource(
        when (salutation) {
            Salutation.WOMAN -> R.string.general_salutation_label_woman
            Salutation.MAN -> R.string.general_salutation_label_man
            Salutation.NO_INFO -> R.string.general_salutation_label_no_information
        },
    )
}
