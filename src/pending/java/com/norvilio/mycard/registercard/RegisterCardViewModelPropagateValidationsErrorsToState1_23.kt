/*
 * Wraps a RegisterCardViewModel as a (MinLengthError) -> TextConfig value that can be stored or
 * passed like any lambda of that type.
 */
package com.norvilio.mycard.registercard

import com.peldelio.form.validation.errors.MinLengthError
import com.norvilio.core.TextConfig

/**
 * Function reference to [RegisterCardViewModel.minLengthError].
 */
private class RegisterCardViewModelPropagateValidationsErrorsToState1_23(private val viewModel: RegisterCardViewModel) :
        Function1<MinLengthError, TextConfig> {
    /**
     * The error goes through unchanged, and the view model's TextConfig is returned as is, with no
     * caching between calls.
     */
    override operator fun invoke(p1: MinLengthError): TextConfig =
            viewModel.minLengthError(p1)
}
