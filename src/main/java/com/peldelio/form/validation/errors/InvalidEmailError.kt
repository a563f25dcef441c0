/*
 * Error holding the rejected email, which may be null, shown in its message.
 */
package com.peldelio.form.validation.errors

import com.peldelio.form.validation.ValidationError

data class InvalidEmailError(val email: String?) : ValidationError {
    override val message = "Invalid Email: $email"
}
