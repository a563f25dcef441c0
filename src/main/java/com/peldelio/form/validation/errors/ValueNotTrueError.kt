/*
 * Singleton error for a boolean that had to be true.
 */
package com.peldelio.form.validation.errors

import com.peldelio.form.validation.ValidationError

data object ValueNotTrueError : ValidationError {
    override val message = "Expected value to be true"
}
