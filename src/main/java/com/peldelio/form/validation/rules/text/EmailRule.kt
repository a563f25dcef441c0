package com.peldelio.form.validation.rules.text

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.errors.InvalidEmailError
import com.norvilio.core.utils.isValidEmail

/**
 * Unlike the length rules, this error carries the rejected value itself.
 */
class EmailRule<C> : ValidationRule<String, C> {

    override fun validate(
        value: String,
        context: C
    ): ValidationResult {
        return if (value.isValidEmail()) ValidationResult.Success
        else ValidationResult.Error(InvalidEmailError(value))
    }
}
