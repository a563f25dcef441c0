package com.peldelio.form

/**
 * This class is used as an indicator to mark **Optional** fields in [BitsForm] DataClass. It is
 * **not** supposed to be used directly and instead [OptionalField] or [Field] should be used.
 */
class Optional<T>(
    val value: T? = null,
)
