/*
 * Error carrying the required minimum length, which its message quotes when the error is created.
 */
package com.peldelio.form.validation.errors

import com.peldelio.form.validation.ValidationError

data class MinLengthError(val minLength: Int) : ValidationError {
    override val message = "Must be at least $minLength characters"
}
