package com.peldelio.form.validation.rules.common

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.errors.ValueNotDifferentError

/**
 * Validation rule that ensures the field value is different from another value.
 */
class DifferentRule<T, C>(
    private val otherValue: T
) : ValidationRule<T, C> {
    /**
     * Compares with equals, so two nulls count as equal and fail. The error carries otherValue,
     * not the checked value.
     */
    override fun validate(value: T, context: C): ValidationResult = when {
        value != otherValue -> ValidationResult.Success
        else -> ValidationResult.Error(ValueNotDifferentError(otherValue))
    }
}
