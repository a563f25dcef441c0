/*
 * Singleton error for a regex mismatch, with no record of the pattern or value.
 */
package com.peldelio.form.validation.errors

import com.peldelio.form.validation.ValidationError

data object RegexMatchError : ValidationError{
    override val message = "Regex does not match value"
}
