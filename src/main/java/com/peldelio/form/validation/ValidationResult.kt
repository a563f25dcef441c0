/*
 * Outcome of one check: a stateless success singleton, or an error carrying its reason.
 */
package com.peldelio.form.validation

sealed class ValidationResult {
    data class Error(val error: ValidationError) : ValidationResult()
    data object Success : ValidationResult()
}
