/*
 * Checks a string as an e-mail address, returning ValidationResult.Success when isValidEmail
 * accepts it and otherwise an Error whose InvalidEmailError carries the rejected value.
 */
package com.peldelio.form.validation.rules.text

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.errors.InvalidEmailError
import com.norvilio.core.utils.isValidEmail

class EmailRule<C> : ValidationRule<String, C> {

    override fun validate(
        value: String,
        context: C
    ): ValidationResult {
        // Nothing trims the value first, so surrounding spaces reach the check unchanged.
        return if (value.isValidEmail()) ValidationResult.Success
        else ValidationResult.Error(InvalidEmailError(value))
    }
}

// The address pattern Android ships for e-mail addresses.
private fun String.isValidEmail(): Boolean = android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()
