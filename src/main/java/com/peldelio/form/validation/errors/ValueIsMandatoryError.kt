/*
 * Singleton error with a fixed message saying the field is required.
 */
package com.peldelio.form.validation.errors

import com.peldelio.form.validation.ValidationError

data object ValueIsMandatoryError : ValidationError {
    override val message = "This field is required"
}
