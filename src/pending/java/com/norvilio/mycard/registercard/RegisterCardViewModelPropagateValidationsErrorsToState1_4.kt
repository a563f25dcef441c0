/*
 * Lets a RegisterCardViewModel act as a function from MinLengthError to TextConfig by keeping the
 * view model and forwarding each call to it.
 */
package com.norvilio.mycard.registercard

import com.peldelio.form.validation.errors.MinLengthError
import com.norvilio.core.TextConfig

/**
 * Function reference to [RegisterCardViewModel.minLengthError].
 */
private class RegisterCardViewModelPropagateValidationsErrorsToState1_4(private val viewModel: RegisterCardViewModel) :
        Function1<MinLengthError, TextConfig> {
    /**
     * Forwarding happens on every invoke, so the text always reflects the view model's current
     * minLengthError behaviour.
     */
    override operator fun invoke(p1: MinLengthError): TextConfig =
            viewModel.minLengthError(p1)
}
