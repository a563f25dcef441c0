/*
 * Error holding the rejected phone text, which may be null, shown in its message.
 */
package com.peldelio.form.validation.errors

import com.peldelio.form.validation.ValidationError

data class InvalidPhoneError(val phone: String?) : ValidationError {
    override val message = "Invalid phone number: $phone"
}
