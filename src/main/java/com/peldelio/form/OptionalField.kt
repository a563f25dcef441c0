/*
 * A Field whose value is never null, because a null default becomes Optional(null).
 */
package com.peldelio.form

class OptionalField<T>(defaultValue: T? = null) : Field<Optional<T>>(defaultValue = Optional(defaultValue))
