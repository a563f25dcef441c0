/*
 * Accepts every value in every context, serving as a placeholder wherever a rule is required.
 */
package com.peldelio.form.validation.rules.common

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule

class NoRule<T, C> : ValidationRule<T, C> {
    override fun validate(value: T, context: C): ValidationResult = ValidationResult.Success
}
