/*
 * Lets a RegisterCardViewModel act as a function from MaxLengthError to TextConfig by keeping the
 * view model and forwarding each call to it.
 */
package com.norvilio.mycard.registercard

import com.peldelio.form.validation.errors.MaxLengthError
import com.norvilio.core.TextConfig

/**
 * Function reference to [RegisterCardViewModel.maxLengthError].
 */
private class RegisterCardViewModelPropagateValidationsErrorsToState1_5(private val viewModel: RegisterCardViewModel) :
        Function1<MaxLengthError, TextConfig> {
    /**
     * Forwarding happens on every invoke, so the text always reflects the view model's current
     * maxLengthError behaviour.
     */
    override operator fun invoke(p1: MaxLengthError): TextConfig =
            viewModel.maxLengthError(p1)
}
