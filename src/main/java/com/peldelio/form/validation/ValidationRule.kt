/*
 * Single-method check of a value against extra context, so it can be written as a lambda.
 */
package com.peldelio.form.validation

fun interface ValidationRule<T, C> {
    fun validate(value: T, context: C): ValidationResult
}
