package com.norvilio.shop.ui.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norvilio.core.entities.domain.Salutation
import com.norvilio.shop.R

/**
 * Maps each salutation to its localised label. It must run in composition because stringResource
 * reads the current resources.
 */
internal val SalutationLabel: @Composable (Salutation) -> String = {
    stringResource(
        when (it) {
            // The when covers every entry with no else branch, so a new Salutation entry will not
            // compile until it gets a label.
            // The when is exhaustive over the enum, so a new Salutation value won't compile until it
            // is mapped to a string.
            Salutation.WOMAN -> R.string.general_salutation_label_woman
            Salutation.MAN -> R.string.general_salutation_label_man
            Salutation.NO_INFO -> R.string.general_salutation_label_no_information
        }
    )
}
