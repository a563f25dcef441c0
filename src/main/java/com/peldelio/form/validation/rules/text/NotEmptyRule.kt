/*
 * Fails with the shared EmptyError when a string has no visible characters, and succeeds
 * otherwise.
 */
package com.peldelio.form.validation.rules.text

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.errors.EmptyError

class NotEmptyRule<C> : ValidationRule<String, C> {

    override fun validate(
        value: String,
        context: C
    ): ValidationResult {
        // isNotBlank rejects "   " as well as "", so spaces alone do not count as input.
        return if (value.isNotBlank()) ValidationResult.Success
        else ValidationResult.Error(EmptyError)
    }
}
