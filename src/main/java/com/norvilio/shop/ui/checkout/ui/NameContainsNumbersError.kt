/*
 * A single shared validation error with a fixed English message.
 */
package com.norvilio.shop.ui.checkout.ui

import com.peldelio.form.validation.ValidationError

data object NameContainsNumbersError : ValidationError {
    override val message = "Name contains numbers"
}
