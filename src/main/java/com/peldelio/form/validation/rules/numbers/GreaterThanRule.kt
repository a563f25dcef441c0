package com.peldelio.form.validation.rules.numbers

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.errors.GreaterThanError

/**
 * Validation rule that checks if a value is greater than a reference value.
 * @param T The type of the value and reference value, must be a Number and Comparable
 * @param C The context type
 * @property referenceValue The value that the checked value should be greater than
 */
class GreaterThanRule<T : Number, C>(
    private val referenceValue: T
) : ValidationRule<T, C> where T : Comparable<T> {

    /**
     * The comparison is strict, so equal values fail: with a reference of 10, 11 passes but 10
     * fails. The error lists the value before the reference.
     */
    override fun validate(value: T, context: C): ValidationResult =
        if (value > referenceValue) {
            ValidationResult.Success
        } else {
            ValidationResult.Error(
                GreaterThanError(value, referenceValue)
            )
        }
}
