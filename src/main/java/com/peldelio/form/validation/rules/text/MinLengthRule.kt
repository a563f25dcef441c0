/*
 * Rejects strings shorter than a fixed limit and reports a MinLengthError that carries the limit,
 * not the value.
 */
package com.peldelio.form.validation.rules.text

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.errors.MinLengthError

class MinLengthRule<C>(private val minLength: Int) : ValidationRule<String, C> {

    override fun validate(
        value: String,
        context: C
    ): ValidationResult {
        // The bound is inclusive: with minLength 3, "abc" passes and "ab" fails. A limit of zero
        // accepts even "".
        return if (value.length >= minLength) ValidationResult.Success
        else ValidationResult.Error(MinLengthError(minLength))
    }
}
