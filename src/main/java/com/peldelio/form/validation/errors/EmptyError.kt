/*
 * Singleton error for an empty field, with a fixed message.
 */
package com.peldelio.form.validation.errors

import com.peldelio.form.validation.ValidationError

data object EmptyError : ValidationError {
    override val message = "This field cannot be empty"
}
