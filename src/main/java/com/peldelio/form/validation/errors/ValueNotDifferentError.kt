/*
 * Error reporting that a value matched the one it had to differ from.
 */
package com.peldelio.form.validation.errors

import com.peldelio.form.validation.ValidationError

data class ValueNotDifferentError<T>(
    val value: T
) : ValidationError {
    override val message = "Expected different value as $value"
}
