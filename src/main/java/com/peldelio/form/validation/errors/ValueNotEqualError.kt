/*
 * Error holding the expected and actual values when an equality check fails.
 */
package com.peldelio.form.validation.errors

import com.peldelio.form.validation.ValidationError

data class ValueNotEqualError<T>(
    val expected: T,
    val actual: T
) : ValidationError {
    override val message = "Expected $expected, but got $actual"
}
