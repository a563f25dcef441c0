/*
 * Binds one RegisterCardViewModel into a Function1 over MinLengthError, so callers can turn a
 * minimum-length error into TextConfig without a view model reference.
 */
package com.norvilio.mycard.registercard

import com.peldelio.form.validation.errors.MinLengthError
import com.norvilio.core.TextConfig

/**
 * Function reference to [RegisterCardViewModel.minLengthError].
 */
private class RegisterCardViewModelPropagateValidationsErrorsToState1_8(private val viewModel: RegisterCardViewModel) :
        Function1<MinLengthError, TextConfig> {
    /**
     * Does nothing beyond this single delegation: no checks, conversion or fallback are added
     * around the view model's result.
     */
    override operator fun invoke(p1: MinLengthError): TextConfig =
            viewModel.minLengthError(p1)
}
