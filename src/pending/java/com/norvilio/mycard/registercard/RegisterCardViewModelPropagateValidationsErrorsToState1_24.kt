/*
 * Wraps a RegisterCardViewModel as a (MaxLengthError) -> TextConfig value that can be stored or
 * passed like any lambda of that type.
 */
package com.norvilio.mycard.registercard

import com.peldelio.form.validation.errors.MaxLengthError
import com.norvilio.core.TextConfig

/**
 * Function reference to [RegisterCardViewModel.maxLengthError].
 */
private class RegisterCardViewModelPropagateValidationsErrorsToState1_24(private val viewModel: RegisterCardViewModel) :
        Function1<MaxLengthError, TextConfig> {
    /**
     * The error goes through unchanged, and the view model's TextConfig is returned as is, with no
     * caching between calls.
     */
    override operator fun invoke(p1: MaxLengthError): TextConfig =
            viewModel.maxLengthError(p1)
}
