/*
 * Error for a number that did not exceed its reference, with both numbers built into the message
 * when the error is created.
 */
package com.peldelio.form.validation.errors

import com.peldelio.form.validation.ValidationError

data class GreaterThanError<T: Number>(val value: T, val reference: T) : ValidationError {
    override val message = "Value $value is not bigger than $reference"
}
