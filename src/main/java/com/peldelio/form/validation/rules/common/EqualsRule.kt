/*
 * Checks the value against a fixed value given at construction; the context is unused.
 */
package com.peldelio.form.validation.rules.common

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.errors.ValueNotEqualError

/**
 * Validation rule that ensures the field value equals another value.
 */
class EqualsRule<T, C>(
    private val otherValue: T
) : ValidationRule<T, C> {
    override fun validate(value: T, context: C): ValidationResult = when {
        // This uses structural ==, so null equals null. On a mismatch, otherValue 5 and value 3
        // give "Expected 5, but got 3".
        value == otherValue -> ValidationResult.Success
        else -> ValidationResult.Error(ValueNotEqualError(otherValue, value))
    }
}
