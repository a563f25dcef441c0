/*
 * Lets null pass and hands any non-null value to the wrapped rule, turning a rule for T into one
 * for T?.
 */
package com.peldelio.form.validation.rules.common

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule

class OptionalRule<T, C>(
    private val rule: ValidationRule<T, C>
) : ValidationRule<T?, C> {
    override fun validate(value: T?, context: C): ValidationResult = when (value) {
        null -> ValidationResult.Success
        else -> rule.validate(value, context)
    }
}
