/*
 * Passes only when the Boolean is true and otherwise returns ValueNotTrueError; it ignores the
 * context, so it fits any context type.
 */
package com.peldelio.form.validation.rules.bool

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.errors.ValueNotTrueError

class IsTrueRule<C> : ValidationRule<Boolean, C> {
    override fun validate(value: Boolean, context: C): ValidationResult = if (value) ValidationResult.Success
    else ValidationResult.Error(ValueNotTrueError)
}
