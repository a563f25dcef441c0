/*
 * Applies the wrapped rule only when the condition holds; otherwise the value passes unchecked.
 */
package com.peldelio.form.validation.rules.common

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule

class ConditionalRule<T, C>(
    private val condition: (C) -> Boolean,
    private val rule: ValidationRule<T, C>
) : ValidationRule<T, C> {
    override fun validate(value: T, context: C): ValidationResult = when {
        // The condition sees only the context, never the value.
        condition(context) -> rule.validate(value, context)
        else -> ValidationResult.Success
    }
}
