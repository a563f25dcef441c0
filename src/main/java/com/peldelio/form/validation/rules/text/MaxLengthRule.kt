/*
 * Rejects strings longer than a fixed limit and reports a MaxLengthError that carries the limit,
 * not the value.
 */
package com.peldelio.form.validation.rules.text

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.errors.MaxLengthError

class MaxLengthRule<C>(private val maxLength: Int) : ValidationRule<String, C> {

    override fun validate(
        value: String,
        context: C
    ): ValidationResult {
        // The bound is inclusive: with maxLength 5, "abcde" passes and "abcdef" fails.
        return if (value.length <= maxLength) ValidationResult.Success
        else ValidationResult.Error(MaxLengthError(maxLength))
    }
}
