/*
 * Ties a plain ValidationResult to the enum constant of the field it was checked for, keeping the
 * error on failure. The companion factory and the extension give the same mapping: Success becomes
 * Success and Error becomes Error with the same reason, so callers can report per-field outcomes.
 */
package com.peldelio.form.validation

sealed class FieldValidationResult<FIELD_ID : Enum<*>> {

    abstract val target: FIELD_ID

    data class Success<FIELD_ID : Enum<*>>(override val target: FIELD_ID) : FieldValidationResult<FIELD_ID>()

    data class Error<FIELD_ID : Enum<*>>(
        override val target: FIELD_ID,
        val error: ValidationError
    ) : FieldValidationResult<FIELD_ID>()

    companion object {
        fun <I : Enum<*>> fromValidationResult(
            id: I,
            result: ValidationResult
        ): FieldValidationResult<I> =
            when (result) {
                is ValidationResult.Success -> Success(id)
                is ValidationResult.Error -> Error(id, result.error)
            }
    }
}

fun <I : Enum<*>> ValidationResult.toFieldValidationResult(id: I) =
    FieldValidationResult.fromValidationResult(id, this)
