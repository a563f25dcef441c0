/*
 * Holds one observable value: updateValue writes a private MutableStateFlow, and readers use a
 * read-only StateFlow or value; setting an equal value emits nothing.
 */
package com.peldelio.form

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

open class Field<T>(defaultValue: T) {
    private val _valueState = MutableStateFlow(defaultValue)
    val valueState: StateFlow<T> = _valueState.asStateFlow()

    val value: T
        get() = valueState.value

    @Suppress("detekt.all")
    fun updateValue(newValue: T) = _valueState.update { newValue }
}
