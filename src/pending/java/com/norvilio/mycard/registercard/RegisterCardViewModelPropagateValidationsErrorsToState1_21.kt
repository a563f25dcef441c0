/*
 * Adapts a RegisterCardViewModel into a plain (MaxLengthError) -> TextConfig value, so any code
 * taking that function type can reach the view model.
 */
package com.norvilio.mycard.registercard

import com.peldelio.form.validation.errors.MaxLengthError
import com.norvilio.core.TextConfig

/**
 * Function reference to [RegisterCardViewModel.maxLengthError].
 */
private class RegisterCardViewModelPropagateValidationsErrorsToState1_21(private val viewModel: RegisterCardViewModel) :
        Function1<MaxLengthError, TextConfig> {
    /**
     * Holds no state of its own, so each call gives the same result as calling maxLengthError on
     * the held view model.
     */
    override operator fun invoke(p1: MaxLengthError): TextConfig =
            viewModel.maxLengthError(p1)
}
