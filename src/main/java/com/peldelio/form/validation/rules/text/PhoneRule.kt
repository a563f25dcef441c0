/*
 * Accepts only strings of 10 to 15 digits. The pattern is compiled once per rule instance, and a
 * failure carries the rejected value in an InvalidPhoneError.
 */
package com.peldelio.form.validation.rules.text

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.errors.InvalidPhoneError
import java.util.regex.Pattern

class PhoneRule<C> : ValidationRule<String, C> {

    private val phoneRegex = "^\\d{10,15}$"
    private val pattern: Pattern = Pattern.compile(phoneRegex)

    override fun validate(
        value: String,
        context: C
    ): ValidationResult {
        // matches needs the whole string to fit, so "+4412345678" or numbers with spaces fail.
        return if (pattern.matcher(value).matches()) ValidationResult.Success
        else ValidationResult.Error(InvalidPhoneError(value))
    }
}
