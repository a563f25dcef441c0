/*
 * Adapts a RegisterCardViewModel into a plain (MinLengthError) -> TextConfig value, so any code
 * taking that function type can reach the view model.
 */
package com.norvilio.mycard.registercard

import com.peldelio.form.validation.errors.MinLengthError
import com.norvilio.core.TextConfig

/**
 * Function reference to [RegisterCardViewModel.minLengthError].
 */
private class RegisterCardViewModelPropagateValidationsErrorsToState1_20(private val viewModel: RegisterCardViewModel) :
        Function1<MinLengthError, TextConfig> {
    /**
     * Holds no state of its own, so each call gives the same result as calling minLengthError on
     * the held view model.
     */
    override operator fun invoke(p1: MinLengthError): TextConfig =
            viewModel.minLengthError(p1)
}
