/*
 * Error carrying the length limit that was exceeded, quoted in its message.
 */
package com.peldelio.form.validation.errors

import com.peldelio.form.validation.ValidationError

data class MaxLengthError(val maxLength: Int) : ValidationError {
    override val message = "Cannot exceed $maxLength characters"
}
