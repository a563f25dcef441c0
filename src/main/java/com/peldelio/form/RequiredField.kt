package com.peldelio.form

/**
 * A [Field] that holds a required value.
 */
class RequiredField<T>(defaultValue: T) : Field<T>(defaultValue)
