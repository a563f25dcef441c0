/*
 * Error for a number that was not below its reference, with both numbers built into the message
 * when the error is created.
 */
package com.peldelio.form.validation.errors

import com.peldelio.form.validation.ValidationError

data class SmallerThanError<T : Number>(val value: T, val reference: T) : ValidationError {
    override val message = "Value $value is not smaller than $reference"
}
