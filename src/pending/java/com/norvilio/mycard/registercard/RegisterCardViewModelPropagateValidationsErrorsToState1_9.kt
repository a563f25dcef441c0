/*
 * Binds one RegisterCardViewModel into a Function1 over MaxLengthError, so callers can turn a
 * maximum-length error into TextConfig without a view model reference.
 */
package com.norvilio.mycard.registercard

import com.peldelio.form.validation.errors.MaxLengthError
import com.norvilio.core.TextConfig

/**
 * Function reference to [RegisterCardViewModel.maxLengthError].
 */
private class RegisterCardViewModelPropagateValidationsErrorsToState1_9(private val viewModel: RegisterCardViewModel) :
        Function1<MaxLengthError, TextConfig> {
    /**
     * Does nothing beyond this single delegation: no checks, conversion or fallback are added
     * around the view model's result.
     */
    override operator fun invoke(p1: MaxLengthError): TextConfig =
            viewModel.maxLengthError(p1)
}
