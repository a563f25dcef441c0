package com.peldelio.form.validation.rules.common

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.errors.ValueIsMandatoryError

/**
 * Validation rule that ensures the field value is not null.
 */
class NotNullRule<T : Any?, C> : ValidationRule<T, C> {
    /**
     * Only null fails; an empty string, zero or an empty collection passes.
     */
    override fun validate(value: T, context: C): ValidationResult = when {
        value != null -> ValidationResult.Success
        else -> ValidationResult.Error(ValueIsMandatoryError)
    }
}
