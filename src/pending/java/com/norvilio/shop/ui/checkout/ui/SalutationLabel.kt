package com.norvilio.shop.ui.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norvilio.core.entities.domain.Salutation
import com.norvilio.shop.R

private object SalutationLabel {

    @Composable
    operator fun invoke(salutation: Salutation): String {
        // The when is exhaustive over the enum, so a new Salutation value won't compile until it
        // is mapped to a string.
        return stringResource(when(salutation){
            Salutation.WOMAN -> R.string.general_salutation_label_woman
            Salutation.MAN -> R.string.general_salutation_label_man
            Salutation.NO_INFO -> R.string.general_salutation_label_no_information
        })
    }
}
