/*
 * Chains rules in list order and stops at the first failure; an empty list passes.
 */
package com.peldelio.form.validation.rules.common

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule

class CompositeRule<T, C>(
    private val rules: List<ValidationRule<T, C>>
) : ValidationRule<T, C> {
    override fun validate(value: T, context: C): ValidationResult {
        rules.forEach { rule ->
            val result = rule.validate(value, context)
            // The early return skips later rules, so list order decides which error is reported.
            if (result is ValidationResult.Error) return result
        }
        return ValidationResult.Success
    }
}
